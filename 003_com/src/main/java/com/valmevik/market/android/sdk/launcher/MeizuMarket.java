/*
 * Opens an app's detail page in the store whose package is MARKET_PACKAGE. It forwards the
 * requested package, that store package and the fixed integer 3 to the inherited openInStore and
 * returns its result.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 魅族启动器
 */
public final class MeizuMarket extends AppMarketLauncher {

    /**
     * 魅族应用商店包名
     */
    public static final String MARKET_PACKAGE = "com.meizu.mstore";

    public MeizuMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        return openInStore(appPackage, MARKET_PACKAGE, 3, callback);
    }
}
