/*
 * Drives the API interface from HttpManager end to end against a MockWebServer. setUp points the
 * JVM HTTP proxy properties at the server, so requests to the configured base URL land there.
 * tearDown clears those properties; otherwise later tests in the same JVM would still be routed to
 * a stopped server. Each test queues one reply and makes one resourceCat call. An encrypted reply
 * is decrypted and parsed, a plain one turns into a status "-1" response, and an empty one ends
 * the stream with an IOException.
 */
package cn.valmevik.sayingwrod.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.http.bean.BaseResponse;
import cn.valmevik.sayingwrod.http.bean.ResourceCat;
import cn.valmevik.sayingwrod.http.encrypt.aes.Aes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.TestObserver;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * provideApi() against a local server: the base URL stays as written, the JVM proxy setting sends it here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class HttpManagerTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    @Test
    public void roundTripSendsSignedEncryptedRequestAndReadsEncryptedReply() throws Exception {
        // The reply is encrypted with the same key the client uses, because the client decrypts
        // replies before it parses them.
        server.enqueue(new MockResponse().setBody(Aes.Encrypt(
                "{\"status\":\"1\",\"msg\":\"ok\",\"result\":[{\"id\":\"7\",\"key\":\"gif_cat\"}]}", ServerSide.AES_KEY)));

        // blockingFirst waits on the test thread until the first response is emitted.
        BaseResponse<List<ResourceCat>> response = HttpManager.getInstance().provideApi().resourceCat().blockingFirst();

        RecordedRequest request = server.takeRequest();
        // The request line holds the absolute URL because the request went through a proxy.
        assertTrue(request.getRequestLine(), request.getRequestLine().startsWith("POST http://api.app.example/api/v2.resource/imgcategory "));
        Map<String, String> params = new Gson().fromJson(Aes.Decrypt(ServerSide.form(request).get("data"), ServerSide.AES_KEY),
                new TypeToken<Map<String, String>>() {
                }.getType());
        assertEquals(ServerSide.expectedSid(params), params.get("sid"));
        assertTrue(response.isOk());
        assertEquals("7", response.getResult().get(0).getId());
        assertEquals("gif_cat", response.getResult().get(0).getKey());
    }

    @Test
    public void undecryptableReplyBecomesStatusMinusOne() {
        // This body is not AES ciphertext, so the client gives back status "-1" with a fixed
        // message instead of failing the stream.
        server.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"msg\":\"plain\"}"));

        BaseResponse<List<ResourceCat>> response = HttpManager.getInstance().provideApi().resourceCat().blockingFirst();

        assertEquals("-1", response.getStatus());
        assertEquals("解析参数异常", response.getMsg());
    }

    @Test
    public void emptyReplyIsAnErrorNotANull() {
        server.enqueue(new MockResponse().setBody(""));

        // test() subscribes a TestObserver; an empty body produces no value and ends in an
        // IOException.
        TestObserver<BaseResponse<List<ResourceCat>>> observer = HttpManager.getInstance().provideApi().resourceCat().test();

        observer.assertNoValues();
        observer.assertError(IOException.class);
    }
}
