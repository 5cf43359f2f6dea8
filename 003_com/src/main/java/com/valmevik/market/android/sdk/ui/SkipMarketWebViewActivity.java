/*
 * Hosts a ProtocolWebView that loads the URL from the "skipUrl" intent extra. It registers a
 * JsBridge under the JavaScript name "androidWeb" and acts as the view's listener. The bridge
 * calls back through ExchangeCallback, and postJsCallback sends replies into the page by
 * evaluating a call to JSBridgeCore.handleMessageFromNative. Back navigation, from the toolbar or
 * the hardware key, walks the web history first and finishes the activity only when none is left.
 * The web view's lifecycle follows onResume, onPause and onDestroy.
 */
package com.valmevik.market.android.sdk.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valmevik.market.android.sdk.R;
import com.valmevik.market.android.sdk.bridge.ExchangeCallback;
import com.valmevik.market.android.sdk.bridge.JsBridge;
import com.valmevik.market.android.sdk.view.ProtocolWebView;

import org.json.JSONObject;

/**
 * 跳转市场web
 */
public class SkipMarketWebViewActivity extends AppCompatActivity implements
        ProtocolWebView.ProtocolWebViewListener, ExchangeCallback {

    public static String LOG_TAG = "NTEXCHANGESDK";

    public Toolbar toolbar;
    public TextView titleView;
    public ProtocolWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain toolbar_normal, toolbar_title and webView_skip; a null toolbar
        // below is taken as a sign that a host resource with the same layout name replaced this
        // one.
        setContentView(R.layout.nt_exchange_activity_web_view);
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // The status bar color only takes effect while the window draws system bar
            // backgrounds, and the light-status-bar flag that makes icons dark on the white bar
            // needs API 23.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //改变系统状态栏的颜色
            window.setStatusBarColor(getResources().getColor(R.color.market_color_FFFFFF));
            //设置状态栏字体为黑色
            View decorView = window.getDecorView();
            if (decorView != null) {
                // The flag is ORed into the current visibility so that other flags already set on
                // the decor view are kept.
                int vis = decorView.getSystemUiVisibility();
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(vis);
            }
        }
        initViews();
    }

    private void initViews() {
        // When skipUrl is null or empty, webView is never assigned and no page loads, which is why
        // every later use of webView checks for null.
        String skipUrl = getIntent().getStringExtra("skipUrl");
        toolbar = findViewById(R.id.toolbar_normal);
        titleView = findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            Log.e(LOG_TAG, "APP与SDK取名冲突，自行修改布局名称nt_exchange_activity_web_view");
        }
        if (!TextUtils.isEmpty(skipUrl)) {
            webView = findViewById(R.id.webView_skip);
            // The bridge and listener are attached before loadPage so the first load already has
            // them; passing true re-applies the web settings.
            webView.addJavascriptInterface(new JsBridge(this, this), "androidWeb");
            webView.setOnProtocolWebViewListener(this);
            webView.loadPage(skipUrl, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The toolbar handler above uses the same rule; the key is consumed in both branches,
            // so the system never handles Back itself.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageFinished(@NonNull WebView view, String url) {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void postJsCallback(String json) {
        // JSONObject.quote turns the payload into a quoted, escaped string, so {"a":1} arrives in
        // the page as the string "{\"a\":1}" rather than an object literal.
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
        // The listener is only attached after webView is assigned, so it is non-null here.
        // Same-origin links return false and load in place; any other link is handed to the system
        // and returns true.
        return webView.leavesPage(url);
    }

    @Override
    public void onProgressChanged(@NonNull WebView view, int newProgress) {
        // Only logs the value; showing and hiding the progress bar is done inside ProtocolWebView.
        Log.e(LOG_TAG, newProgress + "");
    }

    @Override
    public void onReceivedTitle(@NonNull WebView view, String title) {
        Log.e(LOG_TAG, title + "");
        if (titleView != null) {
            // Puts the page title into the toolbar so it follows each navigation.
            titleView.setText(title);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Log.e(LOG_TAG, error + "");
    }

    @Override
    public void skipMarketSuccessCallback(String json) {
        // Market results from the bridge are only logged here.
        Log.e(LOG_TAG, json);
    }

    @Override
    public void skipMarketFailureCallback(String json) {
        Log.e(LOG_TAG, json);
    }

    @Override
    public void requestJSFailureCallback(String json) {
        Log.e("AAA", "AAA == " + json);
    }
}
