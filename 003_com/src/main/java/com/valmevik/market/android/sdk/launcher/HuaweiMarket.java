/*
 * Opens an app's detail page in the Huawei store, or in the Honor store when the Huawei store is
 * missing. Whichever package is chosen goes to the inherited openInStore, and its result is
 * returned.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 华为启动器
 */
public final class HuaweiMarket extends AppMarketLauncher {

    /**
     * 华为应用商店包名
     */
    public static final String MARKET_PACKAGE = "com.huawei.appmarket";
    /**
     * 荣耀应用商店包名
     */
    public static final String HONOR_MARKET_PACKAGE = "com.hihonor.appmarket";

    public HuaweiMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        // Only the Huawei package is checked. If isPackageInstalled reports it absent, the Honor
        // package is used without its own check, and openInStore decides the outcome.
        return openInStore(appPackage, isPackageInstalled(MARKET_PACKAGE) ? MARKET_PACKAGE : HONOR_MARKET_PACKAGE, 1, callback);
    }
}
