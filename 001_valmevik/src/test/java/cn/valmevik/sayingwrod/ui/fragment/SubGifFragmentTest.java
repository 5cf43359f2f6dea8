/*
 * Tests the two sources the GIF panel uses: category and resource lists already in ACache, and a
 * server request when a category has no cached resources. A MockWebServer is started for each test
 * and set as the JVM's HTTP proxy, so the app's requests reach it. Replies are encrypted with Aes
 * under AES_KEY, and requestParams decrypts the "data" form field to read what was sent. The cache
 * helpers parse and re-serialise through Gson, so the entries have the shape the bean types
 * produce.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.http.bean.ResourceBean;
import cn.valmevik.sayingwrod.http.bean.ResourceCat;
import cn.valmevik.sayingwrod.http.encrypt.aes.Aes;
import cn.valmevik.sayingwrod.util.cache.ACache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The GIF panel reads what MainPresenter.fetchConfig cached, and asks the server (a local one,
 * reached through the JVM proxy setting) for a category nothing is cached for.
 */
@RunWith(RobolectricTestRunner.class)
public class SubGifFragmentTest {

    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    private final Gson gson = new Gson();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set after start(), because the host and port are known only once the server is bound.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that later tests in the same JVM do not send traffic through a server that
        // has been shut down.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** As MainPresenter.fetchConfig caches the categories. */
    private void cacheCategories(String json) {
        // Parsing into List<ResourceCat> and serialising again drops every JSON field that
        // ResourceCat does not declare.
        List<ResourceCat> cats = gson.fromJson(json, new TypeToken<List<ResourceCat>>() {
        }.getType());
        ACache.get(App.instance).put("static_resource_cats", gson.toJson(cats, new TypeToken<List<ResourceCat>>() {
        }.getType()));
    }

    /** As MainPresenter.fetchResourceList caches a category's resources. */
    private void cacheResources(String key, String json) {
        List<ResourceBean> gifs = gson.fromJson(json, new TypeToken<List<ResourceBean>>() {
        }.getType());
        ACache.get(App.instance).put(key, gson.toJson(gifs, new TypeToken<List<ResourceBean>>() {
        }.getType()));
    }

    @Test
    public void cachedResourcesAreShownWithoutAsking() {
        // Category 3 has no key; category 7 has the key "gif_cat", and its resources are cached
        // under that same key, so the panel is expected to show them without making a request.
        cacheCategories("[{\"id\":\"3\"},{\"id\":\"7\",\"key\":\"gif_cat\"}]");
        cacheResources("gif_cat", "[{\"name\":\"hello\"},{\"name\":\"wow\"}]");

        SubGifFragment panel = Panels.open(R.id.preview_config_text, "字幕动图");

        assertEquals(Arrays.asList("hello", "wow"), Panels.rows(panel.list));
        // A request count of zero proves that the cached path never reaches the network.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void uncachedCategoryIsFetchedShownAndCached() throws Exception {
        cacheCategories("[{\"id\":\"7\",\"key\":\"gif_cat\"}]");
        // The whole reply envelope is encrypted: status "1", a msg, and a result list holding one
        // item.
        server.enqueue(new MockResponse().setBody(Aes.Encrypt(
                "{\"status\":\"1\",\"msg\":\"ok\",\"result\":[{\"name\":\"fetched\"}]}", AES_KEY)));

        SubGifFragment panel = Panels.open(R.id.preview_config_text, "字幕动图");
        // Waits up to five seconds and returns null if no request came, which makes the asserts
        // below fail.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        awaitRows(panel);

        // Because the request went through a proxy, its request line carries the absolute URL
        // instead of just the path, so both the method and the target can be checked here.
        assertTrue(request.getRequestLine(), request.getRequestLine().startsWith("POST http://api.app.example/api/v2.resource/backimgs "));
        // The category_id sent is "7", the id of the cached category, read from the decrypted data
        // field.
        assertEquals("7", requestParams(request).get("category_id"));
        assertEquals(Collections.singletonList("fetched"), Panels.rows(panel.list));
        // After the fetch, the list is cached under the category's key "gif_cat".
        assertTrue(ACache.get(App.instance).getAsString("gif_cat").contains("fetched"));
    }

    @Test
    public void emptyAnswerShowsTheEmptyNote() throws Exception {
        cacheCategories("[{\"id\":\"7\",\"key\":\"gif_cat\"}]");
        // The server answers with success and an empty result list.
        server.enqueue(new MockResponse().setBody(Aes.Encrypt("{\"status\":\"1\",\"msg\":\"ok\",\"result\":[]}", AES_KEY)));

        SubGifFragment panel = Panels.open(R.id.preview_config_text, "字幕动图");
        server.takeRequest(5, TimeUnit.SECONDS);
        awaitRows(panel);

        assertEquals(View.VISIBLE, panel.empty.getVisibility());
        assertTrue(Panels.rows(panel.list).isEmpty());
    }

    @Test
    public void noCachedCategoriesShowsTheEmptyNote() {
        // Nothing is cached in this test, so the panel shows the empty note and never asks the
        // server.
        SubGifFragment panel = Panels.open(R.id.preview_config_text, "字幕动图");

        assertEquals(View.VISIBLE, panel.empty.getVisibility());
        assertEquals(0, server.getRequestCount());
    }

    /** Runs the main thread until the answer reached the panel. */
    private static void awaitRows(SubGifFragment panel) throws InterruptedException {
        // Polls every 10 ms, up to about five seconds, until the list has an adapter. Unlike the
        // activity test's waitFor, it asserts nothing when time runs out, so callers check the
        // outcome themselves.
        for (int i = 0; i < 500 && panel.list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Splits the form body on "&" and keeps the last "data=" value, with substring(5) removing
     * that five-character prefix. It URL-decodes the value, decrypts it with AES_KEY, and parses
     * the JSON into a string map.
     */
    private static Map<String, String> requestParams(RecordedRequest request) throws Exception {
        String data = null;
        for (String pair : request.getBody().readUtf8().split("&")) {
            if (pair.startsWith("data=")) {
                data = URLDecoder.decode(pair.substring(5), "UTF-8");
            }
        }
        return new Gson().fromJson(Aes.Decrypt(data, AES_KEY), new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
