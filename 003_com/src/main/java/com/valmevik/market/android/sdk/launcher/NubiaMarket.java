/*
 * Opens an app's detail page in the store whose package is MARKET_PACKAGE. It forwards the
 * requested package, that store package and the fixed integer 10 to the inherited openInStore and
 * returns its result.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 努比亚启动器
 */
public final class NubiaMarket extends AppMarketLauncher {

    /**
     * 努比亚应用商店包名
     */
    public static final String MARKET_PACKAGE = "cn.nubia.neostore";

    public NubiaMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        return openInStore(appPackage, MARKET_PACKAGE, 10, callback);
    }
}
