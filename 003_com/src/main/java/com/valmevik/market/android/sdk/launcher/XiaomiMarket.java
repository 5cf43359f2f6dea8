/*
 * Opens an app's detail page in the store whose package is MARKET_PACKAGE. It forwards the
 * requested package, that store package and the fixed integer 2 to the inherited openInStore and
 * returns its result.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 小米启动器
 */
public final class XiaomiMarket extends AppMarketLauncher {

    /**
     * 小米应用商店包名
     */
    public static final String MARKET_PACKAGE = "com.xiaomi.market";

    public XiaomiMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        return openInStore(appPackage, MARKET_PACKAGE, 2, callback);
    }
}
