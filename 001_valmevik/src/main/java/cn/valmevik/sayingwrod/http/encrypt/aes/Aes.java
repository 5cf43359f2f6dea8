/*
 * Encrypts and decrypts strings with AES, treating all text as UTF-8 and carrying the cipher bytes
 * as Base64. With the same key, Decrypt undoes Encrypt, and both methods pass every cipher or
 * decoding failure to the caller.
 */
package cn.valmevik.sayingwrod.http.encrypt.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with a 16-byte key; cipher text travels as Base64.
 */
public class Aes {

    public static String Encrypt(String sSrc, String sKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key string's UTF-8 bytes are used directly as the key, so their length must be 16,
        // 24 or 32 bytes or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP produces a single line without newline characters.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String Decrypt(String sSrc, String sKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sKey.getBytes(StandardCharsets.UTF_8), "AES"));
        // DEFAULT decoding accepts wrapped or unwrapped Base64, so Encrypt's output decodes here.
        byte[] original = cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT));
        return new String(original, StandardCharsets.UTF_8);
    }
}
