/*
 * Hosts ProtocolWebFragment in a bare FragmentActivity and checks that it loads the page named by
 * the market.web.url system property and attaches the androidWeb JsBridge. It also checks that
 * same-origin links stay in the WebView while other links go to the system as ACTION_VIEW, and
 * that the bridge replies on the main looper.
 */
package com.valmevik.market.android.sdk.webfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.valmevik.market.android.sdk.bridge.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The page is pointed at this machine through the "market.web.url" setting; the fixed DEFAULT_URL is never loaded. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolWebFragmentTest {

    @Test
    public void fragmentAttachesBridgeAndAnswersPage() {
        // The property is set before commitNow(), which brings the fragment up to the resumed
        // host's state, where the page is loaded.
        System.setProperty("market.web.url", "http://127.0.0.1/index.html");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProtocolWebFragment fragment = new ProtocolWebFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ShadowWebView shadowWebView = shadowOf(fragment.webView);
        assertEquals("http://127.0.0.1/index.html", shadowWebView.getLastLoadedUrl());
        assertTrue(shadowWebView.getJavascriptInterface("androidWeb") instanceof JsBridge);

        // links of the page's own origin load in the view; any other goes to the system, away from the bridge
        WebViewClient client = shadowWebView.getWebViewClient();
        // The link has the same scheme, host and port as the loaded page, so false lets the
        // WebView load it in place.
        assertFalse(client.shouldOverrideUrlLoading(fragment.webView, "http://127.0.0.1/next.html"));
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView, "http://example.com/"));
        // The outside link is started from the host activity, so that activity's shadow records
        // the Intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.com/", opened.getDataString());

        ((JsBridge) shadowWebView.getJavascriptInterface("androidWeb")).openAppMarket("");
        shadowOf(Looper.getMainLooper()).idle();
        // The property is cleared before the assertion, so a failing assert cannot leave it set
        // for later tests in the same JVM.
        System.clearProperty("market.web.url");
        assertEquals("javascript:JSBridgeCore.handleMessageFromNative("
                        + "\"{\\\"protocol\\\":\\\"\\\",\\\"success\\\":false}\")",
                shadowWebView.getLastEvaluatedJavascript());
    }
}
