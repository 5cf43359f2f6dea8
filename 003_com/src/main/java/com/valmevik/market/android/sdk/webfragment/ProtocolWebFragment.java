/*
 * A Fragment that inflates fragment_web_view, loads a protocol page into its ProtocolWebView with
 * a JsBridge named "androidWeb", and serves as both the view's listener and the bridge's callback.
 * Native replies reach the page through postJsCallback, and links that leave the page's origin are
 * handed to the system. The web view exists only between onViewCreated and onDestroyView, and it
 * is set to null after being destroyed so later calls skip it. Most listener and callback methods
 * do nothing.
 */
package com.valmevik.market.android.sdk.webfragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.valmevik.market.android.sdk.R;
import com.valmevik.market.android.sdk.bridge.ExchangeCallback;
import com.valmevik.market.android.sdk.bridge.JsBridge;
import com.valmevik.market.android.sdk.view.ProtocolWebView;

import org.json.JSONObject;

/**
 * 协议 web fragment
 */
public class ProtocolWebFragment extends Fragment implements ProtocolWebView.ProtocolWebViewListener, ExchangeCallback {
    public ProtocolWebView webView;
    public static final String DEFAULT_URL = "http://203.0.113.10:8080/#/index?appid=YOUR_APP_ID";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.webView);
        // At this point getContext() is the host's context, which the bridge keeps alongside this
        // fragment as its callback.
        webView.addJavascriptInterface(new JsBridge(getContext(), this), "androidWeb");
        webView.setOnProtocolWebViewListener(this);
        // the setting "market.web.url" points the page elsewhere, e.g. at this machine in a test run
        webView.loadPage(System.getProperty("market.web.url", DEFAULT_URL), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
            // Setting webView to null after destroy turns postJsCallback into a no-op once the
            // view is gone.
            webView = null;
        }
    }

    @Override
    public void onPageFinished(@NonNull WebView view, String url) {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void postJsCallback(String json) {
        if (webView != null) {
            // the message is passed as an escaped JS string literal
            webView.evaluateJavascript(String.format("javascript:JSBridgeCore.handleMessageFromNative(%s)", JSONObject.quote(json)), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, String url) {
        // Same-origin links load in place (false); anything else is opened by the system and kept
        // out of this view (true).
        return webView.leavesPage(url);
    }

    @Override
    public void onProgressChanged(@NonNull WebView view, int newProgress) {

    }

    @Override
    public void onReceivedTitle(@NonNull WebView view, String title) {

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void skipMarketSuccessCallback(String json) {

    }

    @Override
    public void skipMarketFailureCallback(String json) {

    }

    @Override
    public void requestJSFailureCallback(String json) {

    }
}
