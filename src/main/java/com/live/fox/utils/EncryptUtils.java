package com.live.fox.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import appconfig.BuildConfig;
import org.json.JSONObject;

/**
 * AES/CBC/PKCS5Padding with the app's key and IV; cipher text travels as Base64 (no line breaks).
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    private static Cipher cipher(int mode) throws Exception {
        // The key must be 16, 24 or 32 UTF-8 bytes and the IV 16, or init throws, which surfaces
        // as IllegalStateException.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode,
                new SecretKeySpec(BuildConfig.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(BuildConfig.AES_IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /** Encrypts {@code data} and returns the cipher text as Base64. */
    public static String encrypt(byte[] data) {
        try {
            // NO_WRAP keeps the Base64 on one line.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /** Same as {@link #encrypt}, as UTF-8 bytes of the Base64 text. */
    public static byte[] encryptAuth(byte[] data) {
        return encrypt(data).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Decrypts Base64 cipher text, or a JSON object whose "data" field holds it, and returns the
     * UTF-8 plain text.
     */
    public static String decrypt(String text) {
        try {
            // A null or malformed input also ends in IllegalStateException.
            String cipherText = text.trim();
            if (cipherText.startsWith("{")) {
                cipherText = new JSONObject(cipherText).getString("data");
            }
            // DEFAULT decoding accepts line breaks in the Base64.
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
