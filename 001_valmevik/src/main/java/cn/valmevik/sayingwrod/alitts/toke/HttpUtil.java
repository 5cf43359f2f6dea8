/*
 * Sends one HTTPS request described by an HttpRequest and passes the status code and raw body to
 * that request's parse method, which builds the returned HttpResponse. The URL comes from the
 * request's domain and query string. A body is written only when the request supplies bytes. The
 * response or error stream is read fully into memory, and both streams are closed afterwards.
 */
package cn.valmevik.sayingwrod.alitts.toke;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtil {
    public static final int STATUS_OK = 200;

    /**
     * The result comes entirely from model.parse. IOExceptions from connecting, writing or reading
     * reach the caller, while failures during closing are only printed.
     */
    public static HttpResponse send(HttpRequest model) throws IOException {
        OutputStream out = null;
        InputStream in = null;
        try {
            // Domain and query string are concatenated as given, with no encoding here; an empty
            // query string still leaves a trailing "/?".
            String url = "https://" + model.getDomain() + "/?" + model.getQueryString();
            URL realUrl = new URL(url);

            // This is a process-wide system property, set again on every call, so it holds for
            // every connection the process opens, not only this one.
            System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
            HttpsURLConnection conn = (HttpsURLConnection) realUrl.openConnection();
            conn.setRequestMethod(model.getMethod());

            // Input and output are switched on only when the method string equals "POST" exactly,
            // case included.
            if ("POST".equals(model.getMethod())) {
                conn.setDoOutput(true);
                conn.setDoInput(true);
            }
            conn.setUseCaches(false);

            // A null body skips opening the output stream; an empty array still opens it and
            // writes nothing.
            byte[] bytes = model.getBodyBytes();
            if (bytes != null) {
                out = conn.getOutputStream();
                out.write(bytes);
                out.flush();
            }

            // getResponseCode sends the request if it has not been sent yet and blocks until the
            // status line arrives. The header and message results below are discarded.
            int statusCode = conn.getResponseCode();
            conn.getHeaderFields();
            conn.getResponseMessage();

            // Only exactly 200 takes the input stream; any other status, such as 201, is read from
            // the error stream.
            if (statusCode == STATUS_OK) {
                in = conn.getInputStream();
            } else {
                in = conn.getErrorStream();
            }

            // A response without a body (e.g. 204, or an error with none) has no stream to read.
            byte[] responseBody = in == null ? new byte[0] : readAll(in);
            return model.parse(statusCode, responseBody);
        } finally {
            // Closing in finally releases the streams whether parsing returned or an exception was
            // thrown.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads 1024-byte chunks until read returns 0 or -1. For example, 2500 bytes arrive as 1024,
     * 1024 and 452, then -1 ends the loop with a 2500-byte array.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = in.read(buffer);
        while (len > 0) {
            out.write(buffer, 0, len);
            len = in.read(buffer);
        }
        return out.toByteArray();
    }
}
