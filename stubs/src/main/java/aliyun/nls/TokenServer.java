// Stand-in for Alibaba Cloud's speech token service (CreateToken at nls-meta.cn-shanghai.aliyuncs.com). A local
// server that checks the request's HMAC-SHA1 signature against the AccessKey pairs it is given, refuses a reused
// nonce, and issues a random token that expires a day later. It is reached through this JVM's HTTPS proxy setting
// (route()): it answers CONNECT for that host and speaks TLS with a self-signed certificate for it.
package aliyun.nls;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class TokenServer implements Closeable {
    public static final String HOST = "nls-meta.cn-shanghai.aliyuncs.com";
    public static final long TOKEN_LIFETIME_SECONDS = 24 * 60 * 60;
    private static final char[] STORE_PASSWORD = "token-server".toCharArray();
    private static KeyStore sharedKeys;

    private final Map<String, String> accessKeys;
    private final Map<String, Long> issued = new ConcurrentHashMap<>();
    private final Set<String> usedNonces = ConcurrentHashMap.newKeySet();
    private final SSLContext serverContext;
    private final SSLContext clientContext;
    private final ServerSocket serverSocket;
    private SSLSocketFactory previousFactory;

    private TokenServer(Map<String, String> accessKeys) throws IOException, GeneralSecurityException {
        this.accessKeys = new HashMap<>(accessKeys);
        KeyStore keys = selfSignedKeyStore();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, STORE_PASSWORD);
        serverContext = SSLContext.getInstance("TLS", "SunJSSE");
        serverContext.init(kmf.getKeyManagers(), null, null);
        KeyStore trust = KeyStore.getInstance("PKCS12", "SUN");
        trust.load(null, null);
        trust.setCertificateEntry("server", keys.getCertificate("server"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(trust);
        clientContext = SSLContext.getInstance("TLS", "SunJSSE");
        clientContext.init(null, tmf.getTrustManagers(), null);
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "token-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Starts a server that knows the given AccessKey pairs (id to secret).
     */
    public static TokenServer start(Map<String, String> accessKeys) throws IOException {
        try {
            return new TokenServer(accessKeys);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * Points this JVM's HTTPS at the server: the proxy setting, and trust in its certificate. close() undoes it.
     */
    public synchronized void route() {
        System.setProperty("https.proxyHost", serverSocket.getInetAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(getPort()));
        if (previousFactory == null) {
            previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    /**
     * When the token expires (seconds since the epoch), or null if this server did not issue it.
     */
    public Long expireTimeOf(String token) {
        return token == null ? null : issued.get(token);
    }

    @Override
    public synchronized void close() throws IOException {
        if (previousFactory != null) {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
            previousFactory = null;
        }
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "token-server-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(10_000);
            String[] connect = readHead(s.getInputStream()).split(" ");
            OutputStream out = s.getOutputStream();
            if (connect.length < 2 || !"CONNECT".equals(connect[0]) || !(HOST + ":443").equalsIgnoreCase(connect[1])) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            try (Socket tls = serverContext.getSocketFactory().createSocket(s, null, true)) {
                String[] request = readHead(tls.getInputStream()).split(" ");
                String target = request.length > 1 ? request[1] : "";
                int q = target.indexOf('?');
                String[] reply = handle(request[0], q < 0 ? "" : target.substring(q + 1));
                byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
                OutputStream tlsOut = tls.getOutputStream();
                tlsOut.write(("HTTP/1.1 " + reply[0] + "\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                tlsOut.write(body);
                tlsOut.flush();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * The status line's rest and the JSON body for one request.
     */
    private String[] handle(String method, String query) throws UnsupportedEncodingException {
        Map<String, String> params = new TreeMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String requestId = UUID.randomUUID().toString().toUpperCase();
        if (!"CreateToken".equals(params.get("Action"))) {
            return error("400 Bad Request", requestId, "InvalidAction.NotFound", "Specified api is not found");
        }
        String secret = accessKeys.get(params.get("AccessKeyId"));
        if (secret == null) {
            return error("404 Not Found", requestId, "InvalidAccessKeyId.NotFound", "Specified access key is not found.");
        }
        String signature = params.remove("Signature");
        if (signature == null || !MessageDigest.isEqual(signature.getBytes(StandardCharsets.UTF_8),
                sign(method, params, secret).getBytes(StandardCharsets.UTF_8))) {
            return error("400 Bad Request", requestId, "SignatureDoesNotMatch", "Specified signature is not matched with our calculation.");
        }
        // This stub never reads the Timestamp parameter, so a stale or missing one is accepted.
        // Alibaba Cloud's RPC-style APIs reject a request whose Timestamp is missing or too far
        // from the server's time.
        String nonce = params.get("SignatureNonce");
        if (nonce == null || !usedNonces.add(nonce)) {
            return error("400 Bad Request", requestId, "SignatureNonceUsed", "Specified signature nonce was used already.");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long expireTime = Instant.now().getEpochSecond() + TOKEN_LIFETIME_SECONDS;
        issued.put(token, expireTime);
        return new String[]{"200 OK", "{\"RequestId\":\"" + requestId + "\",\"Token\":{\"Id\":\"" + token + "\",\"ExpireTime\":" + expireTime + "}}"};
    }

    private static String[] error(String status, String requestId, String code, String message) {
        return new String[]{status, "{\"RequestId\":\"" + requestId + "\",\"Code\":\"" + code + "\",\"Message\":\"" + message + "\"}"};
    }

    private static String sign(String method, Map<String, String> sortedParams, String secret) throws UnsupportedEncodingException {
        StringBuilder canonical = new StringBuilder();
        for (Map.Entry<String, String> e : sortedParams.entrySet()) {
            if (canonical.length() > 0) {
                canonical.append('&');
            }
            canonical.append(percentEncode(e.getKey())).append('=').append(percentEncode(e.getValue()));
        }
        String stringToSign = method + "&" + percentEncode("/") + "&" + percentEncode(canonical.toString());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((secret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String percentEncode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    /**
     * Reads a request or CONNECT head up to its blank line; returns the first line.
     */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        String first = null;
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                String text = line.toString(StandardCharsets.ISO_8859_1.name()).trim();
                line.reset();
                if (first == null) {
                    first = text;
                } else if (text.isEmpty()) {
                    return first;
                }
            } else {
                line.write(c);
            }
        }
        throw new IOException("connection closed in the request head");
    }

    /**
     * An EC key pair with a self-signed certificate for HOST, made once by the JDK's keytool.
     */
    private static synchronized KeyStore selfSignedKeyStore() throws IOException, GeneralSecurityException {
        if (sharedKeys != null) {
            return sharedKeys;
        }
        Path dir = Files.createTempDirectory("token-server");
        Path file = dir.resolve("server.p12");
        String password = new String(STORE_PASSWORD);
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "server", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12", "-keystore", file.toString(),
                "-storepass", password, "-keypass", password).redirectErrorStream(true).start();
        byte[] output = keytool.getInputStream().readAllBytes();
        try {
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, STORE_PASSWORD);
        } finally {
            Files.deleteIfExists(file);
            Files.deleteIfExists(dir);
        }
        sharedKeys = store;
        return store;
    }
}
