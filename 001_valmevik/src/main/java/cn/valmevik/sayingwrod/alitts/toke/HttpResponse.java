/*
 * Immutable pair of a status code and the decoded body text.
 */
package cn.valmevik.sayingwrod.alitts.toke;

/**
 * A reply: status code and body text.
 */
public class HttpResponse {
    private final int statusCode;
    private final String text;

    public HttpResponse(int statusCode, String text) {
        this.statusCode = statusCode;
        this.text = text;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getText() {
        return text;
    }

    public boolean isSuccess() {
        // Only an exact match with HttpUtil.STATUS_OK counts; every other code returns false.
        return statusCode == HttpUtil.STATUS_OK;
    }
}
