/*
 * Holds one HTTP call's domain, method, query parameters and optional byte body, and renders the
 * query as a sorted, percent-encoded string. percentEncode is static and is also used on its own.
 * parse turns a status and raw bytes into an HttpResponse.
 */
package cn.valmevik.sayingwrod.alitts.toke;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * A request to an Alibaba Cloud API: domain, method, query parameters (sent sorted by name and
 * percent-encoded) and an optional body.
 */
public class HttpRequest {
    private final String domain;
    private final String method;
    /**
     * TreeMap keeps keys in String.compareTo order, with uppercase before lowercase, and
     * getQueryString relies on that order. A null key throws NullPointerException.
     */
    private final Map<String, String> queryParameters = new TreeMap<>();
    private byte[] bodyBytes;

    public HttpRequest(String domain, String method) {
        this.domain = domain;
        this.method = method;
    }

    public void putQueryParameter(String name, String value) {
        // A repeated name replaces the earlier value instead of adding a second pair.
        queryParameters.put(name, value);
    }

    public Map<String, String> getQueryParameters() {
        return queryParameters;
    }

    public void setBodyBytes(byte[] bodyBytes) {
        this.bodyBytes = bodyBytes;
    }

    public String getDomain() {
        return domain;
    }

    public String getMethod() {
        return method;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }

    /**
     * name=value pairs joined by &amp;, each part percent-encoded as Alibaba Cloud signs them.
     */
    public String getQueryString() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : queryParameters.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // A null value encodes as empty, giving "name=". An empty map yields "".
            query.append(percentEncode(e.getKey())).append('=').append(percentEncode(e.getValue()));
        }
        return query.toString();
    }

    public HttpResponse parse(int status, byte[] body) {
        // A null body gives empty text rather than null.
        return new HttpResponse(status, body == null ? "" : new String(body, StandardCharsets.UTF_8));
    }

    public static String percentEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder gives "a b*~" as "a+b*%7E", and the three replaces turn that into
            // "a%20b%2A~". A literal + in the input is already %2B, so it is left alone.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
