/*
 * Encrypts and decrypts strings with RSA using a key-store key pair, returning results as
 * Observables. The constructor starts a background task that builds a decryption cipher from the
 * private key and an encryption cipher from the certificate's public key, pushing each into a
 * one-element ReplaySubject. encryptString and decryptString combine their input with the latest
 * cipher, so they emit only after that cipher has been pushed. A cipher that fails to build turns
 * its subject into an error, which every later call receives. An empty input or an I/O failure
 * yields an empty string.
 */
package com.velvira.ANWBWegenwacht.data.local.deprecatedstorage;

import io.reactivex.subjects.ReplaySubject;

import android.os.AsyncTask;
import android.util.Base64;

import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;

import android.text.TextUtils;

import io.reactivex.Observable;

@Deprecated
public class KeyStoreEncryptor {

    private static final String CIPHER_TRANSFORMATION_NAME = "RSA/ECB/PKCS1PADDING";
    /**
     * Only the encryption cipher names this provider; the decryption cipher uses the default
     * provider.
     */
    private static final String CIPHER_PROVIDER = "AndroidOpenSSL";
    private static final String CHARACTER_ENCODING = "UTF-8";
    private static final String LOG_TAG = "Encryptor";

    private final KeyStore.PrivateKeyEntry mPrivateKeyEntry;
    /**
     * Size 1 keeps only the newest cipher, and a new subscriber gets it at once.
     */
    private final ReplaySubject<Cipher> mEncryptionCipherSubject = ReplaySubject.createWithSize(1);
    private final ReplaySubject<Cipher> mDecryptionCipherSubject = ReplaySubject.createWithSize(1);

    // Public
    public KeyStoreEncryptor(KeyStore.PrivateKeyEntry privateKeyEntry) {
        mPrivateKeyEntry = privateKeyEntry;
        // Returns before the ciphers exist; calls made meanwhile wait until the matching cipher is
        // pushed.
        initCiphers();
    }

    public Observable<String> decryptString(String encryptedData) {
        // take(1) makes this Observable emit one value and then complete.
        return Observable.combineLatest(Observable.just(encryptedData),
                mDecryptionCipherSubject.take(1),
                (input, cipher) -> decrypt(input, cipher));
    }

    public Observable<String> encryptString(String unencryptedData) {
        // Without take(1) this Observable never completes, because the subject never completes.
        return Observable.combineLatest(Observable.just(unencryptedData),
                mEncryptionCipherSubject,
                (input, cipher) -> encrypt(input, cipher));
    }

    // Private
    private String decrypt(String encryptedBase64Encoded, Cipher cipher) {
        // TextUtils.isEmpty also treats null as empty, so null gives "".
        if (!TextUtils.isEmpty(encryptedBase64Encoded)) {
            try {
                byte[] encryptedBytes = Base64.decode(encryptedBase64Encoded, Base64.DEFAULT);
                // Create input stream
                CipherInputStream cipherInputStream = new CipherInputStream(
                        new ByteArrayInputStream(encryptedBytes),
                        cipher);

                // Read input stream
                ArrayList<Byte> values = new ArrayList<>();
                int nextByte;
                // CipherInputStream decrypts as it is read; -1 marks the end of the decrypted
                // data.
                while ((nextByte = cipherInputStream.read()) != -1) {
                    values.add((byte) nextByte);
                }

                // Set-up variables for creating {@link String}
                byte[] bytes = new byte[values.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = values.get(i);
                }

                // Create {@link String} and return
                return new String(bytes, 0, bytes.length, CHARACTER_ENCODING);
            } catch (IOException e) {
                LoggerImpl.INSTANCE.e(LOG_TAG, "Error while decrypting string ", e);
                // A fresh decryption cipher replaces the old one in the replay buffer for later
                // calls; this call still returns "". Once the subject has errored, the push is
                // ignored.
                pushDecryptCipher();
            }
        }
        return "";
    }

    private String encrypt(String unencryptedString, Cipher cipher) {
        if (!TextUtils.isEmpty(unencryptedString)) {
            try {
                // Creating outputStream
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream,
                        cipher);

                // Writing string to output stream and closing stream.
                cipherOutputStream.write(unencryptedString.getBytes(CHARACTER_ENCODING));
                // Closing finishes the cipher and writes its final block, so it must come before
                // toByteArray.
                cipherOutputStream.close();

                byte[] values = outputStream.toByteArray();
                return Base64.encodeToString(values, Base64.DEFAULT);
            } catch (IOException e) {
                LoggerImpl.INSTANCE.e(LOG_TAG, "Error while encrypting string ", e);
            }
        }
        return "";
    }

    /**
     * A null key entry makes getPrivateKey throw NullPointerException, which is caught and sent as
     * the subject's error.
     */
    private void pushDecryptCipher() {
        try {
            Cipher decryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION_NAME);
            decryptCipher.init(Cipher.DECRYPT_MODE, mPrivateKeyEntry.getPrivateKey());
            mDecryptionCipherSubject.onNext(decryptCipher);
        } catch (InvalidKeyException | NoSuchPaddingException | NoSuchAlgorithmException
                | NullPointerException e) {
            // After onError the subject is terminated, so every later decryptString call receives
            // this error.
            mDecryptionCipherSubject.onError(e);
        }
    }

    private void pushEncryptCipher() {
        try {
            Cipher encryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION_NAME, CIPHER_PROVIDER);
            // A null entry or certificate throws NullPointerException, which ends up as the
            // subject's error.
            encryptCipher.init(Cipher.ENCRYPT_MODE, mPrivateKeyEntry.getCertificate().getPublicKey());
            mEncryptionCipherSubject.onNext(encryptCipher);
        } catch (InvalidKeyException | NoSuchPaddingException | NoSuchAlgorithmException
                | NoSuchProviderException | NullPointerException e) {
            mEncryptionCipherSubject.onError(e);
        }
    }

    private void initCiphers() {
        // Runs off the calling thread; the decryption cipher is pushed before the encryption
        // cipher.
        AsyncTask.execute(() -> {
            pushDecryptCipher();
            pushEncryptCipher();
        });
    }
}
