/*
 * Hashes a string to a 32-character lower-case hex MD5 digest of its UTF-8 bytes.
 */
package cn.valmevik.sayingwrod.http.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AuthCode {

    /**
     * @return lower-case hex MD5 of the UTF-8 bytes of str
     */
    public static String MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Each byte is masked to 0–255 and padded to two hex digits, so a byte of 0x0a gives
            // "0a", and the 16 digest bytes give 32 characters.
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only turns the checked exception into
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
