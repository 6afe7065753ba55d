package com.velvira.ANWBWegenwacht.data.local.deprecatedstorage;

import android.content.Context;
import android.util.Base64;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl;

import java.io.IOException;

import q5.b_2;
import q5.d_2;

/**
 * Encryptor using Conceal library.
 */
@Deprecated
public class ConcealEncryptor {

    /**
     * Both directions build the entity from this name, so encryption and decryption must keep
     * using the same value.
     */
    private static final String ENTITY_NAME = "ANWBArieConcealEncryption";

    private static final String LOG_TAG = "ConcealEncryptor";

    private final b_2 mCrypto;

    public ConcealEncryptor(Context context) {
        mCrypto = new b_2(new o5.b_2(context), new s5.b_2());
    }

    /**
     * Returns an empty string when the mCrypto check fails or decryption throws, so callers cannot
     * tell a failure from an empty plaintext.
     */
    public String decryptString(String encryptedData) {
        if (mCrypto.c()) {
            try {
                // Flag 0 is Base64.DEFAULT, as in encryptString. Both directions use the platform
                // default charset for the bytes.
                byte[] encryptedBytes = Base64.decode(encryptedData.getBytes(), 0);
                return new String(
                        mCrypto.a(encryptedBytes, new d_2(ENTITY_NAME))
                );
            } catch (IOException | CryptoInitializationException | KeyChainException e) {
                LoggerImpl.INSTANCE.e(LOG_TAG, "Error while decrypting string", e);
            }
        }
        return "";
    }

    public String encryptString(String unencryptedData) {
        if (mCrypto.c()) {
            try {
                return Base64.encodeToString(
                        mCrypto.b(unencryptedData.getBytes(), new d_2(ENTITY_NAME)), 0);
            } catch (IOException | CryptoInitializationException | KeyChainException e) {
                LoggerImpl.INSTANCE.e(LOG_TAG, "Error while encrypting string ", e);
            }
        }
        return "";
    }
}
