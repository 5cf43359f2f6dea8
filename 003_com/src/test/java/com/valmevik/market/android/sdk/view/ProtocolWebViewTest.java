/*
 * Checks ProtocolWebView on its own: the WebSettings it applies, and that its user-agent suffix is
 * added only once however many pages load. It also checks how its built-in progress bar follows
 * load progress, and that its WebViewClient and WebChromeClient pass each callback on to the
 * registered ProtocolWebViewListener. The clients are taken from the Robolectric shadow and
 * invoked by hand, because Robolectric runs no page engine.
 */
package com.valmevik.market.android.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProtocolWebViewTest {

    @Test
    public void appliesSettingsAndSendsUserAgentSuffixOnce() {
        ProtocolWebView webView = new ProtocolWebView(RuntimeEnvironment.getApplication());
        WebSettings settings = webView.getSettings();
        // This is read before any load, so the suffix is already present after construction. The
        // equality check after two loads shows loadPage(…, true) does not append it again.
        String userAgent = settings.getUserAgentString();

        // Loading twice with the same flag is what would reveal a suffix appended on each call.
        webView.loadPage("https://example.com/a", true);
        webView.loadPage("https://example.com/b", true);

        assertTrue(userAgent.endsWith("valmevik"));
        assertEquals(userAgent, settings.getUserAgentString());
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertEquals("UTF-8", settings.getDefaultTextEncodingName());
        assertEquals("https://example.com/b", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void showsProgressAndForwardsToListener() {
        ProtocolWebView webView = new ProtocolWebView(RuntimeEnvironment.getApplication());
        final List<String> calls = new ArrayList<>();
        webView.setOnProtocolWebViewListener(new ProtocolWebView.ProtocolWebViewListener() {
            @Override
            public void onPageFinished(@NonNull WebView view, String url) {
                calls.add("finished " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view, String url) {
                calls.add("override " + url);
                return true;
            }

            @Override
            public void onProgressChanged(@NonNull WebView view, int newProgress) {
                calls.add("progress " + newProgress);
            }

            @Override
            public void onReceivedTitle(@NonNull WebView view, String title) {
                calls.add("title " + title);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                calls.add("error");
            }
        });
        ShadowWebView shadow = shadowOf(webView);

        shadow.getWebChromeClient().onProgressChanged(webView, 50);
        // Below 100 the bar is shown with the reported value; at 100 it is set to GONE, so it also
        // stops taking layout space.
        assertEquals(View.VISIBLE, webView.progressBar.getVisibility());
        assertEquals(50, webView.progressBar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, webView.progressBar.getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(webView, "T");
        // The listener's return value comes back through the client; true tells the WebView not to
        // load the URL itself.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/x"));
        shadow.getWebViewClient().onPageFinished(webView, "https://example.com/x");

        // The order matches the calls made, and progress is forwarded at both 50 and 100 on top of
        // driving the bar. "error" is absent because onReceivedError is never triggered.
        assertEquals(List.of("progress 50", "progress 100", "title T", "override https://example.com/x",
                "finished https://example.com/x"), calls);
    }
}
