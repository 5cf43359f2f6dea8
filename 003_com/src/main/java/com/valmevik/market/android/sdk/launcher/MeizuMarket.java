package com.valmevik.market.android.sdk.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
        try {
            String uri = "market://details?id=" + appPackage;
            Uri downLoadUri = Uri.parse(uri);

            Intent intent = new Intent(Intent.ACTION_VIEW, downLoadUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String msg;
            if (isPackageInstalled(MARKET_PACKAGE)) {
                intent.setPackage(MARKET_PACKAGE);
                if (isIntentAvailable(intent)) {
                    getContext().startActivity(intent);
                    notifySuccess(callback, 3, downLoadUri);
                    return true;
                } else {
                    msg = "The intent object that launched the app market is not available！";
                }
            } else {
                msg = "The package name of the corresponding platform app store is not detected";
            }
            notifyFailure(callback, msg);
        } catch (Exception e) {
            notifyFailure(callback, e.getMessage());
        }
        return false;
    }
}
