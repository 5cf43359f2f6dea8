/*
 * Opens an app's detail page in the store whose package is MARKET_PACKAGE. It passes the requested
 * package, that store package and a fixed integer to the inherited openInStore, and returns its
 * result.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * Google/索尼启动器
 */
public final class GoogleSonyMarket extends AppMarketLauncher {

    /**
     * Google/索尼应用商店包名
     */
    public static final String MARKET_PACKAGE = "com.android.vending";

    public GoogleSonyMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        // The integer 4 differs in each launcher subclass, and the result and callback come
        // straight from openInStore.
        return openInStore(appPackage, MARKET_PACKAGE, 4, callback);
    }
}
