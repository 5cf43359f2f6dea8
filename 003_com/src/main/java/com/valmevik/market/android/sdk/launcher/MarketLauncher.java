package com.valmevik.market.android.sdk.launcher;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 应用市场启动器
 */
public interface MarketLauncher {

    /**
     * 打开应用详情页
     *
     * @param appPackage 应用包名
     * @param callback   回调
     * @return 是否打开成功
     */
    boolean openAppDetails(@NonNull String appPackage, MarketCallback callback);
}
