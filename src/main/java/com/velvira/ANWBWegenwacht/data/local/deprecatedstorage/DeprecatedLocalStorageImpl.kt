/*
 * Reads settings and login details from two private SharedPreferences files, where each setting
 * can sit under two keys: one holding a value decrypted through a key store key pair, the other a
 * value decrypted by ConcealEncryptor. Every public getter goes through getValue, which prefers
 * the key-store entry, falls back to the concealed one and returns an empty string when neither
 * exists. The boolean getters then parse that string. Both encryptors are created lazily on first
 * read, so constructing the class only opens the two preference files. Clearing a setting removes
 * both of its key variants.
 */
package com.velvira.ANWBWegenwacht.data.local.deprecatedstorage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class DeprecatedLocalStorageImpl(val context: Context): DeprecatedLocalStorage {

    private val genericSharedPreferencesName = "GENERIC_STORAGE_NAME"
    private val loginSharedPreferencesName = "LOGIN_STORAGE_NAME"

    private val genericSharedPreferences: SharedPreferences =
        context.getSharedPreferences(genericSharedPreferencesName, Context.MODE_PRIVATE)
    private val loginSharedPreferences: SharedPreferences =
        context.getSharedPreferences(loginSharedPreferencesName, Context.MODE_PRIVATE)

    companion object {
        const val LOG_TAG = "DeprecatedLocalStorage"
    }

    /**
     * Created on the first read of a concealed value and reused after that.
     */
    private val concealEncryptor by lazy {
        ConcealEncryptor(context)
    }

    /**
     * Built once on first use. It fetches the stored private key entry, and if no key pair exists
     * it generates one and fetches again. If no entry can be obtained, this stays null and
     * getValue reads only the concealed keys.
     */
    private val keyStoreEncryptor: KeyStoreEncryptor? by lazy {
        val keyStoreWrapper = KeyStoreWrapper(context)

        var privateKey = keyStoreWrapper.getPrivateKeyEntry()

        if (!keyStoreWrapper.hasExistingKeyPair()) {
            if (keyStoreWrapper.generateKeyPair()) {
                privateKey = keyStoreWrapper.getPrivateKeyEntry()
            }
        }

        val privateKeyEntry = privateKey ?: return@lazy null
        KeyStoreEncryptor(privateKeyEntry)
    }

    override fun getOnboardingShown(): Boolean {
        return getBooleanValue(
            genericSharedPreferences,
            KSE_ONBOARDING_SHOWN,
            CE_ONBOARDING_SHOWN,
            false
        )
    }

    override fun getPhoneNumber(): String {
        return getValue(loginSharedPreferences, KSE_USER_PHONE_NUMBER_KEY, CE_USER_PHONE_NUMBER_KEY)
    }

    override fun getMembershipNumber(): String {
        return getValue(loginSharedPreferences, KSE_ANWB_MEMBERSHIP_NUMBER_KEY, CE_ANWB_MEMBERSHIP_NUMBER_KEY)
    }

    override fun isLoginOpenedFromOnboarding(): Boolean {
        return getBooleanValue(
            genericSharedPreferences,
            KSE_OPENED_LOGIN_FROM_ONBOARDING,
            CE_OPENED_LOGIN_FROM_ONBOARDING,
            false
        )
    }

    /**
     * Both variants are removed because getValue falls back to the concealed key once the
     * key-store one is gone, so the flag could otherwise reappear as true.
     */
    override fun clearOpenLoginFromOnboarding() {
        genericSharedPreferences.edit().remove(KSE_OPENED_LOGIN_FROM_ONBOARDING).apply()
        genericSharedPreferences.edit().remove(CE_OPENED_LOGIN_FROM_ONBOARDING).apply()
    }

    override fun getLocationPermissionDenied(): Boolean {
        return getBooleanValue(
            genericSharedPreferences,
            KSE_LOCATION_PERMISSION_DENIED,
            CE_LOCATION_PERMISSION_DENIED,
            false
        )
    }

    /**
     * Same two-key removal for the membership number. This method is not part of the interface, so
     * callers need the concrete type.
     */
    fun clearMembershipNumber() {
        loginSharedPreferences.edit().remove(KSE_ANWB_MEMBERSHIP_NUMBER_KEY).apply()
        loginSharedPreferences.edit().remove(CE_ANWB_MEMBERSHIP_NUMBER_KEY).apply()
    }

    private fun getBooleanValue(
        sharedPreferences: SharedPreferences,
        keyStoredKey: String,
        concealedKey: String,
        default: Boolean
    ): Boolean {
        // toBoolean gives true only for the text "true" in any letter case, so a missing key,
        // which yields "", reads as false.
        val value = getValue(sharedPreferences, keyStoredKey, concealedKey)
        return try {
            value.toBoolean()
        } catch (exception: Exception) {
            Log.e(LOG_TAG, "Could not parse the boolean value", exception)
            default
        }
    }

    private fun getIntValue(
        sharedPreferences: SharedPreferences,
        keyStoredKey: String,
        concealedKey: String,
        default: Int
    ): Int {
        val value = getValue(sharedPreferences, keyStoredKey, concealedKey)
        return try {
            value.toInt()
        } catch (exception: Exception) {
            Log.e(LOG_TAG, "Could not parse the int value", exception)
            default
        }
    }

    private fun getValue(
        sharedPreferences: SharedPreferences,
        keyStoredKey: String,
        concealedKey: String
    ): String {
        // Stays empty when neither key is present. For example, on a fresh install every getter
        // sees "" and the boolean ones report false.
        var value = ""

        // Values stored with the key store encryptor take precedence over concealed ones
        if (keyStoreEncryptor != null && sharedPreferences.contains(keyStoredKey)) {
            // blockingGet waits on the calling thread for the first decrypted element and gives ""
            // if the stream completes without one.
            value = keyStoreEncryptor!!.decryptString(sharedPreferences.getString(keyStoredKey, "")).firstElement().blockingGet("")
        } else if (sharedPreferences.contains(concealedKey)) {
            value = concealEncryptor.decryptString(sharedPreferences.getString(concealedKey, ""))
        }

        return value
    }

    /**
     * Each setting has a pair of keys. KSE_ names are passed to getValue as the key-store key and
     * CE_ names as the concealed key. They are only read inside methods, so they are set before
     * any lookup runs.
     */
    private val KSE_ONBOARDING_SHOWN = "KSE_ONBOARDING_SHOWN"
    private val CE_ONBOARDING_SHOWN = "CE_ONBOARDING_SHOWN"

    private val KSE_OPENED_LOGIN_FROM_ONBOARDING = "KSE_OPENED_LOGIN_FROM_ONBOARDING"
    private val CE_OPENED_LOGIN_FROM_ONBOARDING = "CE_OPENED_LOGIN_FROM_ONBOARDING"

    private val KSE_ANWB_MEMBERSHIP_NUMBER_KEY = "KSE_ANWB_MEMBERSHIP_NUMBER_KEY"
    private val CE_ANWB_MEMBERSHIP_NUMBER_KEY = "CE_ANWB_MEMBERSHIP_NUMBER_KEY"

    private val KSE_USER_PHONE_NUMBER_KEY = "KSE_USER_PHONE_NUMBER_KEY"
    private val CE_USER_PHONE_NUMBER_KEY = "CE_USER_PHONE_NUMBER_KEY"

    private val KSE_LOCATION_PERMISSION_DENIED = "KSE_LOCATION_PERMISSION_DENIED"
    private val CE_LOCATION_PERMISSION_DENIED = "CE_LOCATION_PERMISSION_DENIED"

}
