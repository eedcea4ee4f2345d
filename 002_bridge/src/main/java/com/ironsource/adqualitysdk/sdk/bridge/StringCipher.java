/*
 * encrypt and decrypt share one layout: Base64 of a 12-byte random IV followed by the ciphertext
 * and a 128-bit tag. decrypt splits that layout back apart. Any failure in either method is
 * wrapped in CipherException, while a digest failure in the constructor becomes an
 * IllegalStateException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values of a store with AES-GCM under a key hashed from the package name, the device id and
 * the store's namespace; a value written under another key fails to decrypt.
 */
public final class StringCipher {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final SecretKeySpec key;

    public static final class CipherException extends Exception {
        CipherException(Throwable cause) {
            super(cause);
        }
    }

    public StringCipher(CipherMode mode, String packageName, String deviceId, String namespace) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The mode's name is part of the material, so two modes with the same package, device
            // and namespace get different keys. SHA-256 yields 32 bytes, which makes an AES-256
            // key.
            String material = mode.name() + '\n' + packageName + '\n' + deviceId + '\n' + namespace;
            this.key = new SecretKeySpec(digest.digest(material.getBytes(StandardCharsets.UTF_8)), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final String encrypt(String value) throws CipherException {
        try {
            byte[] iv = new byte[12];
            // A fresh IV on every call means equal values encrypt to different text, and no IV is
            // deliberately reused under the same GCM key.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            // doFinal appends the 16-byte tag. For example, a 5-byte value gives a 21-byte body,
            // 33 bytes with the IV, and 44 Base64 characters.
            byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new CipherException(e);
        }
    }

    public final String decrypt(String value) throws CipherException {
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are read as the IV, matching encrypt. A wrong key or altered text
            // fails the tag check, and input shorter than the IV plus the tag also fails; both
            // come out as CipherException.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new CipherException(e);
        }
    }
}
