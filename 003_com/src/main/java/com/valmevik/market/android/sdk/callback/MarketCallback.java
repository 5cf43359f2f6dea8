package com.valmevik.market.android.sdk.callback;

import android.net.Uri;

/**
 * 应用市场跳转回调
 */
public interface MarketCallback {

    /**
     * 过程信息
     *
     * @param message 信息
     */
    void onExtraInformation(String message);

    /**
     * 参数错误，未尝试任何市场
     *
     * @param message 错误信息
     */
    void onError(String message);

    /**
     * 某个市场已打开
     *
     * @param marketType 市场类型
     * @param uri        打开的地址
     */
    void onSuccess(int marketType, Uri uri);

    /**
     * 某个市场打开失败
     *
     * @param message 失败信息
     */
    void onFailure(String message);
}
