/*
 * Fetches a speech-service token for an Alibaba Cloud AccessKey pair. apply collects the fixed
 * parameters plus a random nonce and a UTC timestamp, and sign turns them into a signature that is
 * added last. HttpUtil sends the request, and the Token object of the reply fills token and
 * expireTime. Callers run apply, then read getToken and getExpireTime; a failed apply throws.
 */
package cn.valmevik.sayingwrod.alitts.toke;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A speech-service token of an Alibaba Cloud account, from the token service's CreateToken action
 * (a GET signed with the account's AccessKey secret, HMAC-SHA1).
 */
public class AccessToken {
    private static final String DOMAIN = "nls-meta.cn-shanghai.aliyuncs.com";
    private static final String REGION = "cn-shanghai";
    private static final String VERSION = "2019-02-28";

    private final String accessKeyId;
    private final String accessKeySecret;
    private String token;
    /**
     * Zero until apply succeeds.
     */
    private long expireTime;

    public AccessToken(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /**
     * Asks the token service for a token; throws when the reply is not a token.
     */
    public void apply() throws IOException {
        HttpRequest request = new HttpRequest(DOMAIN, "GET");
        request.putQueryParameter("AccessKeyId", accessKeyId);
        request.putQueryParameter("Action", "CreateToken");
        request.putQueryParameter("Format", "JSON");
        request.putQueryParameter("RegionId", REGION);
        request.putQueryParameter("SignatureMethod", "HMAC-SHA1");
        // A fresh random nonce and timestamp on every call, so no two requests are identical.
        request.putQueryParameter("SignatureNonce", UUID.randomUUID().toString());
        request.putQueryParameter("SignatureVersion", "1.0");
        request.putQueryParameter("Timestamp", iso8601Now());
        request.putQueryParameter("Version", VERSION);
        // The argument is built before putQueryParameter runs, so Signature itself is not part of
        // the signed string.
        request.putQueryParameter("Signature", sign(request.getMethod(), request.getQueryParameters()));

        HttpResponse response = HttpUtil.send(request);
        // A non-success reply becomes an IOException carrying the status and body text.
        if (!response.isSuccess()) {
            throw new IOException("CreateToken failed: " + response.getStatusCode() + " " + response.getText());
        }
        try {
            JSONObject tokenJson = new JSONObject(response.getText()).getJSONObject("Token");
            token = tokenJson.getString("Id");
            expireTime = tokenJson.getLong("ExpireTime");
        } catch (JSONException e) {
            // A missing Token object, Id or ExpireTime, or a body that is not JSON, all end here,
            // with the body text in the message.
            throw new IOException("CreateToken reply has no token: " + response.getText(), e);
        }
    }

    private String sign(String method, Map<String, String> parameters) throws IOException {
        StringBuilder canonical = new StringBuilder();
        // Pairs are joined as key=value with & in the order getQueryParameters iterates them, each
        // side percent-encoded.
        for (Map.Entry<String, String> e : parameters.entrySet()) {
            if (canonical.length() > 0) {
                canonical.append('&');
            }
            canonical.append(HttpRequest.percentEncode(e.getKey())).append('=').append(HttpRequest.percentEncode(e.getValue()));
        }
        // Three parts are joined by &: the method, the encoded path /, and the canonical query
        // encoded a second time.
        String stringToSign = method + "&" + HttpRequest.percentEncode("/") + "&" + HttpRequest.percentEncode(canonical.toString());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key is the secret followed by &, and the digest is Base64 without line breaks,
            // so it fits one query value.
            mac.init(new SecretKeySpec((accessKeySecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a bad key is passed on as IOException, so apply has a single
            // failure type.
            throw new IOException(e);
        }
    }

    private static String iso8601Now() {
        // A new formatter per call, since SimpleDateFormat instances must not be shared between
        // threads; the offset-zero time zone makes the literal Z correct.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return format.format(new Date());
    }

    /**
     * The token, or null before a successful apply().
     */
    public String getToken() {
        return token;
    }

    /**
     * When the token expires, in seconds since the epoch.
     */
    public long getExpireTime() {
        return expireTime;
    }
}
