/*
 * Opens an app's detail page in the store whose package is MARKET_PACKAGE. It forwards the
 * requested package, that store package and the fixed integer 5 to the inherited openInStore and
 * returns its result unchanged.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 三星启动器
 */
public final class SamsungMarket extends AppMarketLauncher {

    /**
     * 三星应用商店包名
     */
    public static final String MARKET_PACKAGE = "com.sec.android.app.samsungapps";

    public SamsungMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        return openInStore(appPackage, MARKET_PACKAGE, 5, callback);
    }
}
