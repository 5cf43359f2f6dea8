/*
 * JsBridge calls one of the success or failure hooks, then postJsCallback, all with the same JSON
 * result.
 */
package com.valmevik.market.android.sdk.bridge;

/**
 * 页面与原生之间的结果回调，由 {@link JsBridge} 在主线程调用
 */
public interface ExchangeCallback {

    void skipMarketSuccessCallback(String json);

    void skipMarketFailureCallback(String json);

    /**
     * 把结果交回页面
     *
     * @param json 结果
     */
    void postJsCallback(String json);

    void requestJSFailureCallback(String json);
}
