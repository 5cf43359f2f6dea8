/*
 * Opens an app's detail page in the current OPPO store, or in the old OPPO store package when the
 * current one is missing. The choice is passed to the inherited openInStore, and its result is
 * returned.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * OPPO启动器
 */
public final class OppoMarket extends AppMarketLauncher {

    /**
     * OPPO应用商店包名
     */
    public static final String MARKET_PACKAGE = "com.heytap.market";
    /**
     * 旧版OPPO应用商店包名
     */
    public static final String OLD_MARKET_PACKAGE = "com.oppo.market";

    public OppoMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        // Only MARKET_PACKAGE is checked. When it is not installed, OLD_MARKET_PACKAGE is passed
        // without a check of its own, and openInStore decides the result.
        return openInStore(appPackage, isPackageInstalled(MARKET_PACKAGE) ? MARKET_PACKAGE : OLD_MARKET_PACKAGE, 8, callback);
    }
}
