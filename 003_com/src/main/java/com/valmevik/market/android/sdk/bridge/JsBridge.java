/*
 * Exposes openAppMarket to page script and does its work on the main thread through mainHandler.
 * There the protocol goes to AppMarketHelper when not empty, a JSON result with the protocol and a
 * success flag is built, and exactly one of three callbacks plus postJsCallback is invoked.
 */
package com.valmevik.market.android.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.valmevik.market.android.sdk.AppMarketHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以 "androidWeb" 注入页面的 JS 接口。页面调用在后台线程到达，结果在主线程经 {@link ExchangeCallback} 返回。
 */
public class JsBridge {

    private final Context context;
    private final ExchangeCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(Context context, ExchangeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 页面调用：按协议地址打开应用市场详情页（见 {@link AppMarketHelper#start(String)}）
     *
     * @param protocol 协议地址
     */
    @JavascriptInterface
    public void openAppMarket(final String protocol) {
        // Everything, the empty check included, runs in the posted task, so results come back in
        // the order the calls were posted.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean opened = !TextUtils.isEmpty(protocol) && AppMarketHelper.of(context).start(protocol);
                String json = result(protocol, opened);
                // An empty or null protocol counts as a request error, not a failed market open,
                // and AppMarketHelper is not called for it.
                if (TextUtils.isEmpty(protocol)) {
                    callback.requestJSFailureCallback(json);
                } else if (opened) {
                    callback.skipMarketSuccessCallback(json);
                } else {
                    callback.skipMarketFailureCallback(json);
                }
                callback.postJsCallback(json);
            }
        });
    }

    private static String result(String protocol, boolean success) {
        try {
            // A null protocol is written as an empty string, so the page always gets a string
            // field, as in {"protocol":"x","success":true}.
            return new JSONObject().put("protocol", protocol == null ? "" : protocol).put("success", success).toString();
        } catch (JSONException e) {
            // {} is returned if building the object fails.
            return "{}";
        }
    }
}
