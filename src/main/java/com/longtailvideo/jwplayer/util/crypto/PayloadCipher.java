package com.longtailvideo.jwplayer.util.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a value for the page with AES-CBC. mix pairs the value with its key; encrypt returns
 * null when the key or the IV is not a valid AES key or IV (an empty one included).
 */
public final class PayloadCipher {

    public static Payload mix(String value, String key) {
        return new Payload(value, key);
    }

    public static byte[] encrypt(Payload payload, String iv) {
        if (payload.value == null || payload.key == null || iv == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(payload.key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(payload.value.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public static final class Payload {
        final String value;
        final String key;

        Payload(String value, String key) {
            this.value = value;
            this.key = key;
        }
    }
}
