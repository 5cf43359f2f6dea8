// Stand-in for the app's server (http://api.app.example), which is not to be had: a small HTTP server on this
// machine that answers the endpoints the app calls from the data files under stubs/server/, in the app's wire format.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each request is a POST form with one field {@code data} = Base64(AES(JSON of the params)); the params carry
 * {@code sid} = upper-case MD5 of the sorted "k=v&" pairs followed by "key=YOUR_SIGN_KEY". The reply is
 * Base64(AES(JSON {status, msg, result})), status "1" meaning ok. Path {@code /api/x/y} answers with the result in
 * {@code stubs/server/api/x/y.json}, except the endpoints that pick from their file: resource lists by
 * {@code category_id}, new square messages newer than {@code time}, and the user of the request's {@code token}
 * (VIP "no" unless {@link #setVip} says otherwise). GET {@code /static/...} serves the files there (images).
 * The app's base URL stays as written; {@link #useAsProxy()} points this JVM's plain HTTP at the server.
 */
public class AppServer {
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final String ROOT = "/stubs/server";
    private static final long DAY_SECONDS = 24L * 60 * 60;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, String[]> failures = new ConcurrentHashMap<>();
    private volatile boolean vip;
    private boolean proxy;

    private AppServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on this machine's loopback address at a free port. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        server.http.createContext("/", server::handle);
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Sends this JVM's plain HTTP requests (the app's base URL among them) through this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", http.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port()));
        proxy = true;
    }

    /** Makes every user a VIP for the next 30 days (true) or not a VIP (false, the default). */
    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /** From now on the endpoint at path answers with this status and message and no result. */
    public void failWith(String path, String status, String msg) {
        failures.put(path, new String[]{status, msg});
    }

    /** Stops the server; if it is this JVM's proxy, plain HTTP goes direct again. */
    public void stop() {
        if (proxy) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                byte[] file = resource(path);
                send(exchange, file == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, file == null ? new byte[0] : file);
                return;
            }
            String reply;
            try {
                reply = answer(path, params(read(exchange.getRequestBody())));
            } catch (Exception e) {
                reply = envelope("0", e.getMessage(), null);
            }
            send(exchange, HttpURLConnection.HTTP_OK, aesEncrypt(reply));
        } catch (Exception e) {
            send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, new byte[0]);
        } finally {
            exchange.close();
        }
    }

    private String answer(String path, Map<String, String> params) throws Exception {
        String[] failure = failures.get(path);
        if (failure != null) {
            return envelope(failure[0], failure[1], null);
        }
        switch (path) {
            case "/api/v2.resource/backimgs": {
                JSONArray list = ((JSONObject) data(path)).optJSONArray(params.getOrDefault("category_id", ""));
                return envelope("1", "ok", list == null ? new JSONArray() : list);
            }
            case "/api/v5.dynamic/newMsg": {
                long time = Long.parseLong(params.getOrDefault("time", "0"));
                JSONArray messages = (JSONArray) data(path);
                int newer = 0;
                for (int i = 0; i < messages.length(); i++) {
                    if (messages.getJSONObject(i).getLong("time") > time) {
                        newer++;
                    }
                }
                return envelope("1", "ok", new JSONObject().put("newMsgNum", newer));
            }
            case "/api/v1.user/info":
            case "/api/v4.Activity/answer": {
                JSONObject user = ((JSONObject) data("/users")).optJSONObject(params.getOrDefault("token", ""));
                if (user == null) {
                    return envelope("0", "请先登录", null);
                }
                user.put("vip", vip).put("forever_vip", false)
                        .put("vip_expire_time", vip ? System.currentTimeMillis() / 1000 + 30 * DAY_SECONDS : 0);
                return envelope("1", "ok", user);
            }
            default: {
                Object result = path.startsWith("/api/") ? data(path) : null;
                return result == null ? envelope("0", "接口不存在", null) : envelope("1", "ok", result);
            }
        }
    }

    private static String envelope(String status, String msg, Object result) throws Exception {
        return new JSONObject().put("status", status).put("msg", msg).put("result", result == null ? JSONObject.NULL : result).toString();
    }

    private static Object data(String path) throws Exception {
        byte[] file = resource(path + ".json");
        return file == null ? null : new JSONTokener(new String(file, StandardCharsets.UTF_8)).nextValue();
    }

    private static byte[] resource(String path) throws IOException {
        if (path.contains("..")) {
            return null;
        }
        try (InputStream in = AppServer.class.getResourceAsStream(ROOT + path)) {
            return in == null ? null : read(in);
        }
    }

    /** The request's params, read from the encrypted "data" field, after checking their sid. */
    private static Map<String, String> params(byte[] body) throws Exception {
        String data = null;
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("data")) {
                data = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        if (data == null) {
            throw new IllegalArgumentException("缺少参数");
        }
        JSONObject json = new JSONObject(new String(aesDecrypt(data), StandardCharsets.UTF_8));
        Map<String, String> params = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, json.getString(key));
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!entry.getKey().equals("sid")) {
                signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        signed.append("key=").append(SIGN_KEY);
        StringBuilder sid = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8))) {
            sid.append(String.format("%02X", b & 0xff));
        }
        if (!sid.toString().equals(params.get("sid"))) {
            throw new IllegalArgumentException("签名错误");
        }
        return params;
    }

    private static byte[] aesDecrypt(String base64) throws Exception {
        return cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64));
    }

    private static byte[] aesEncrypt(String plain) throws Exception {
        return Base64.getEncoder().encode(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
