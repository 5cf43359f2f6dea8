/*
 * Sends one form POST to a MockWebServer through an OkHttpClient that carries
 * ApiBaseParamsInterept, once in plain mode and once in encrypted mode, and inspects what arrives.
 * ServerSide decodes the received form and recomputes its sid, so both tests check the signature
 * the way the server would. post() makes exactly one call, which matches the single reply queued
 * in setUp.
 */
package cn.valmevik.sayingwrod.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.http.encrypt.aes.Aes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class ApiBaseParamsIntereptTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Only one reply is queued, so a second request within a test would get no response.
        server.enqueue(new MockResponse().setBody("ok"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void post(boolean encrypt) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiBaseParamsInterept(encrypt)).build();
        // The value contains a space and a plus sign, so the test shows that form encoding
        // survives the round trip unchanged.
        Request request = new Request.Builder().url(server.url("/api/v2.resource/backimgs"))
                .post(new FormBody.Builder().add("category_id", "5 a+b").build()).build();
        client.newCall(request).execute().close();
    }

    @Test
    public void plainFormKeepsFieldsAndAddsCommonParamsAndSid() throws Exception {
        post(false);
        Map<String, String> form = ServerSide.form(server.takeRequest());
        assertEquals("5 a+b", form.get("category_id"));
        assertEquals("android", form.get("platform"));
        long now = System.currentTimeMillis() / 1000;
        // timestamp is in seconds, and any value within 60 seconds of the test clock is accepted.
        assertTrue(Math.abs(now - Long.parseLong(form.get("timestamp"))) < 60);
        assertEquals(ServerSide.expectedSid(form), form.get("sid"));
    }

    @Test
    public void encryptedFormIsOneAesDataFieldHoldingTheSignedParams() throws Exception {
        post(true);
        Map<String, String> form = ServerSide.form(server.takeRequest());
        // In encrypted mode the whole form is a single data field. Its AES plaintext is a JSON map
        // holding both the original field and the added parameters.
        assertEquals(1, form.size());
        Map<String, String> params = new Gson().fromJson(Aes.Decrypt(form.get("data"), ServerSide.AES_KEY),
                new TypeToken<Map<String, String>>() {
                }.getType());
        assertEquals("5 a+b", params.get("category_id"));
        assertEquals("android", params.get("platform"));
        assertEquals(ServerSide.expectedSid(params), params.get("sid"));
    }
}
