/*
 * Seeds the login preferences with a phone number encrypted by the KeyStoreWrapper key pair. It
 * then checks that the repository decrypts the number on first read. The number must still be
 * returned after those preferences are wiped, which shows the first read copied it out of them
 * rather than reading it afresh each time.
 */
package com.velvira.ANWBWegenwacht.data

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.data.local.deprecatedstorage.KeyStoreWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class LegacyStorageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aLegacyKeystoreValueIsMigratedOnItsFirstRead() {
        // an older app version stored the phone number encrypted with the device keystore's key
        val keyStore = KeyStoreWrapper(app)
        // An existing key pair is reused when present, so the ciphertext is made with the same key
        // the repository's read has to decrypt with.
        if (!keyStore.hasExistingKeyPair()) keyStore.generateKeyPair()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING").apply {
            init(Cipher.ENCRYPT_MODE, keyStore.privateKeyEntry.certificate.publicKey)
        }
        // The value is Base64-encoded with DEFAULT flags and written under the same preference
        // file and key that the repository's first read looks in. commit() writes synchronously,
        // so the value is in place before the repository is touched.
        val legacy = Base64.encodeToString(cipher.doFinal("0612345678".toByteArray()), Base64.DEFAULT)
        app.getSharedPreferences("LOGIN_STORAGE_NAME", Context.MODE_PRIVATE).edit()
            .putString("KSE_USER_PHONE_NUMBER_KEY", legacy).commit()

        val repository = WWApplication.applicationManager.repository
        assertEquals("0612345678", repository.phoneNumber)
        // now kept in the current storage: the legacy value no longer matters
        app.getSharedPreferences("LOGIN_STORAGE_NAME", Context.MODE_PRIVATE).edit().clear().commit()
        assertEquals("0612345678", repository.phoneNumber)
    }
}
