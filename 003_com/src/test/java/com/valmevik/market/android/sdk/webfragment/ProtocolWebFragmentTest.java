package com.valmevik.market.android.sdk.webfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.valmevik.market.android.sdk.bridge.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView records loadUrl and makes no connection, so DEFAULT_URL is never fetched. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolWebFragmentTest {

    @Test
    public void fragmentAttachesBridgeAndAnswersPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProtocolWebFragment fragment = new ProtocolWebFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ShadowWebView shadowWebView = shadowOf(fragment.webView);
        assertTrue(shadowWebView.getJavascriptInterface("androidWeb") instanceof JsBridge);

        ((JsBridge) shadowWebView.getJavascriptInterface("androidWeb")).openAppMarket("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:JSBridgeCore.handleMessageFromNative("
                        + "\"{\\\"protocol\\\":\\\"\\\",\\\"success\\\":false}\")",
                shadowWebView.getLastEvaluatedJavascript());
    }
}
