/*
 * Manages one RSA key pair stored in the Android key store under a fixed alias: it checks whether
 * the pair exists, generates it, reads its private key entry and deletes it. The key store is
 * loaded once in the constructor. If loading fails, the field stays null: deleteKeyPair and
 * hasExistingKeyPair then throw NullPointerException, and getPrivateKeyEntry catches it as a
 * RuntimeException and returns null. generateKeyPair works through KeyPairGenerator and does not
 * use the field.
 */
package com.velvira.ANWBWegenwacht.data.local.deprecatedstorage;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.security.auth.x500.X500Principal;

import org.joda.time.DateTime;

@Deprecated
public class KeyStoreWrapper {

    private static final String X500_PRINCIPAL_NAME = "CN=Sample Name, O=Android Authority";
    private static final String KEYSTORE_INSTANCE_NAME = "AndroidKeyStore";
    private static final String UNIQUE_ALIAS = "AnwbKeyStoreAlias";
    private static final String RSA_ENCRYPTION = "RSA";
    private static final String LOG_TAG = "KeyStoreWrapper";
    private static final int KEY_EXPIRATION_DURATION = 1337;

    private final Context mContext;
    /**
     * Assigned only in the constructor; null when loading failed.
     */
    private KeyStore mKeystore;


    // Public
    public KeyStoreWrapper(Context context) {
        mContext = context;
        mKeystore = getKeystore();
    }

    private KeyStore getKeystore() {
        try {
            KeyStore keystore = KeyStore.getInstance(KEYSTORE_INSTANCE_NAME);
            // The Android key store needs no input stream, so null just initializes it.
            keystore.load(null);
            return keystore;
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            LoggerImpl.INSTANCE.e(LOG_TAG, "Error while loading KeyStore ", e);
        }
        return null;
    }

    public void deleteKeyPair() {
        try {
            // Removes the whole key pair under the alias.
            mKeystore.deleteEntry(UNIQUE_ALIAS);
        } catch (KeyStoreException e) {
            LoggerImpl.INSTANCE.e(LOG_TAG, "Error while deleting keypair ", e);
        }
    }

    /**
     * Generate key pair using chosen unique alias and set keys to expire 1337 years from now.
     *
     * @return true if key pair was generated.
     */
    public boolean generateKeyPair() {
        try {
            // With the key-store provider, the generated pair is saved in the key store under the
            // alias.
            final KeyPairGenerator kpg = KeyPairGenerator.getInstance(RSA_ENCRYPTION, KEYSTORE_INSTANCE_NAME);
            final KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(mContext)
                    .setAlias(UNIQUE_ALIAS)
                    .setSubject(new javax.security.auth.x500.X500Principal(X500_PRINCIPAL_NAME))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(DateTime.now().toDate())
                    .setEndDate(DateTime.now().plusYears(KEY_EXPIRATION_DURATION).toDate());

            kpg.initialize(builder.build());
            // The returned pair is discarded; getPrivateKeyEntry reads it back from the key store.
            kpg.generateKeyPair();
            return true;
        } catch (NoSuchAlgorithmException | ProviderException | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            LoggerImpl.INSTANCE.e(LOG_TAG, "Error while generating keypair ", e);
        } catch (IllegalStateException e) {
            LoggerImpl.INSTANCE.e(LOG_TAG, "Illegal state exception. (Device is probably not secure) ", e);
        }
        // false after any caught exception; other runtime exceptions propagate.
        return false;
    }

    public KeyStore.PrivateKeyEntry getPrivateKeyEntry() {
        try {
            // A missing alias makes getEntry return null, and casting null gives null. An entry of
            // another type throws ClassCastException, which is caught and also yields null.
            return (KeyStore.PrivateKeyEntry) mKeystore.getEntry(UNIQUE_ALIAS, null);
        } catch (NoSuchAlgorithmException | KeyStoreException
                | UnrecoverableEntryException | RuntimeException e) {
            LoggerImpl.INSTANCE.e(LOG_TAG, "Error while getting PrivateKeyEntry ", e);
        }
        return null;
    }

    public boolean hasExistingKeyPair() {
        try {
            return mKeystore.containsAlias(UNIQUE_ALIAS);
        } catch (KeyStoreException e) {
            LoggerImpl.INSTANCE.e(LOG_TAG, "Error while checking for existing keypair ", e);
        }
        // false therefore means either that no pair exists or that the check failed.
        return false;
    }
}
