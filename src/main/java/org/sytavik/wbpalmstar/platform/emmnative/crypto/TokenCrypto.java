/*
 * Turns a token into Base64 text and back with a key string; both directions share one cipher
 * setup.
 */
package org.sytavik.wbpalmstar.platform.emmnative.crypto;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Access-token encryption for the "auth" store: AES with the MD5 of the key, Base64 text. decode
 * with another key than encrypt's fails (it throws).
 */
public final class TokenCrypto {

    private static byte[] run(int mode, byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // MD5 yields 16 bytes, so the key is AES-128 whatever the length of the key string.
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8")), "AES"));
        return cipher.doFinal(data);
    }

    public static String encrypt(String text, String key) {
        try {
            // For example, a 3-byte text pads to one 16-byte block, which Base64 turns into 24
            // characters without line breaks.
            return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes("UTF-8"), key), Base64.NO_WRAP);
        } catch (Exception e) {
            // Failures surface unchecked, so callers need not declare them.
            throw new IllegalStateException(e);
        }
    }

    public static String decode(String text, String key) throws Exception {
        return new String(run(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP), key), "UTF-8");
    }
}
