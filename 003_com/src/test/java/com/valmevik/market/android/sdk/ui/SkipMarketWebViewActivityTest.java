/*
 * Builds SkipMarketWebViewActivity through Robolectric with a skipUrl extra and inspects its
 * ProtocolWebView through the shadow. The tests check that the page loads with the androidWeb
 * JsBridge attached and that page titles reach the toolbar. They also check that the bridge's
 * reply is posted on the main looper and that back walks web history before finishing the
 * activity. setUp runs the full create-start-resume cycle, so every test sees an activity with its
 * views inflated.
 */
package com.valmevik.market.android.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valmevik.market.android.sdk.R;
import com.valmevik.market.android.sdk.bridge.JsBridge;
import com.valmevik.market.android.sdk.view.ProtocolWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SkipMarketWebViewActivityTest {
    static final String PAGE = "https://example.com/exchange?NTExchange=true";

    private SkipMarketWebViewActivity activity;
    private ShadowWebView shadowWebView;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkipMarketWebViewActivity.class)
                .putExtra("skipUrl", PAGE);
        activity = Robolectric.buildActivity(SkipMarketWebViewActivity.class, intent).setup().get();
        shadowWebView = shadowOf((ProtocolWebView) activity.findViewById(R.id.webView_skip));
    }

    @Test
    public void showsPageWithBridgeAndTitle() {
        assertEquals(PAGE, shadowWebView.getLastLoadedUrl());
        assertTrue(shadowWebView.getJavascriptInterface("androidWeb") instanceof JsBridge);

        // The chrome client is called by hand as the WebView engine would call it, since
        // Robolectric loads no real page.
        shadowWebView.getWebChromeClient().onReceivedTitle(activity.webView, "Exchange");
        assertEquals("Exchange", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void bridgeAnswersPageOnMainThread() {
        JsBridge bridge = (JsBridge) shadowWebView.getJavascriptInterface("androidWeb");
        bridge.openAppMarket("ntmarket?other=1");
        // The reply is posted to the main looper, so nothing is evaluated until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        // The reply is a JSON object echoing the protocol with success false, wrapped as a
        // JavaScript string literal, hence the doubled escaping.
        assertEquals("javascript:JSBridgeCore.handleMessageFromNative("
                        + "\"{\\\"protocol\\\":\\\"ntmarket?other=1\\\",\\\"success\\\":false}\")",
                shadowWebView.getLastEvaluatedJavascript());
    }

    @Test
    public void backGoesBackInHistoryThenCloses() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_normal);
        shadowWebView.setCanGoBack(true);
        // Clicks every ImageButton in the toolbar, which holds its navigation button. With the key
        // press below, this makes two goBack calls while history exists, hence 2.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowWebView.setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With no history left, the same key finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
