/*
 * Reads a recorded form body back into a sorted map and recomputes its sid, so tests can check a
 * request the way the server does. form() and expectedSid() are independent static helpers;
 * AES_KEY is shared with the tests that encrypt or decrypt bodies.
 */
package cn.valmevik.sayingwrod.http;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * What a server of this app does with a request: read the form and check its "sid".
 */
final class ServerSide {

    static final String AES_KEY = "YOUR_AES_KEY_16B";

    /**
     * Each pair is split at its first '=' and both halves are URL-decoded, so
     * "category_id=5+a%2Bb" gives category_id -> "5 a+b". The TreeMap keeps the keys sorted.
     */
    static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> form = new TreeMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    /** MD5 (upper-case hex) of the sorted "k=v&" pairs without sid, then "key=YOUR_SIGN_KEY". */
    static String expectedSid(Map<String, String> params) throws Exception {
        StringBuilder data = new StringBuilder();
        // Copying into a TreeMap sorts the keys whatever map is passed in: {b=2, a=1, sid=X} gives
        // "a=1&b=2&" before the key part is added.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sid")) {
                data.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        data.append("key=YOUR_SIGN_KEY");
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data.toString().getBytes(StandardCharsets.UTF_8))) {
            // Each byte is masked to the range 0 to 255 and printed as two upper-case hex digits,
            // so the 16-byte digest becomes 32 characters.
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    private ServerSide() {
    }
}
