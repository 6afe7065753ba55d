/*
 * Encrypts and decrypts strings with a Crypto object whose key is kept by a
 * SharedPreferences-backed key chain, carrying ciphertext as Base64 text. Both directions pass the
 * same fixed entity name to the cipher calls. An unavailable native library or a caught failure
 * gives an empty string instead of an exception.
 */
package com.velvira.ANWBWegenwacht.data.local.deprecatedstorage;

import android.content.Context;
import android.util.Base64;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl;

import java.io.IOException;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

/**
 * Encryptor using Conceal library.
 */
@Deprecated
public class ConcealEncryptor {

    private static final String ENTITY_NAME = "ANWBArieConcealEncryption";

    private static final String LOG_TAG = "ConcealEncryptor";

    private final Crypto mCrypto;

    public ConcealEncryptor(Context context) {
        mCrypto = new Crypto(new SharedPrefsBackedKeyChain(context), new SystemNativeCryptoLibrary());
    }

    public String decryptString(String encryptedData) {
        // When the native crypto library is not available, the method skips straight to the empty
        // result.
        if (mCrypto.isAvailable()) {
            try {
                // Flag 0 is Base64.DEFAULT, the same flag encryptString uses. A null input throws
                // NullPointerException here, which is not caught.
                byte[] encryptedBytes = Base64.decode(encryptedData.getBytes(), 0);
                return new String(
                        mCrypto.decrypt(encryptedBytes, new Entity(ENTITY_NAME))
                );
            } catch (IOException | CryptoInitializationException | KeyChainException e) {
                LoggerImpl.INSTANCE.e(LOG_TAG, "Error while decrypting string", e);
            }
        }
        // The same empty string comes back for an error and for a decrypted empty plaintext, so
        // callers cannot tell the two apart.
        return "";
    }

    public String encryptString(String unencryptedData) {
        if (mCrypto.isAvailable()) {
            try {
                return Base64.encodeToString(
                        mCrypto.encrypt(unencryptedData.getBytes(), new Entity(ENTITY_NAME)), 0);
            } catch (IOException | CryptoInitializationException | KeyChainException e) {
                LoggerImpl.INSTANCE.e(LOG_TAG, "Error while encrypting string ", e);
            }
        }
        return "";
    }
}
