/*
 * Opens an app's detail page in the store whose package is MARKET_PACKAGE. It forwards the
 * requested package, that store package and the fixed integer 11 to the inherited openInStore and
 * returns its result.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 美图启动器
 */
public final class MeituMarket extends AppMarketLauncher {

    /**
     * 美图应用商店包名
     */
    public static final String MARKET_PACKAGE = "com.meitu.appmarket";

    public MeituMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        return openInStore(appPackage, MARKET_PACKAGE, 11, callback);
    }
}
