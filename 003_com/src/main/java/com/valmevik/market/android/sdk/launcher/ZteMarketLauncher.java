package com.valmevik.market.android.sdk.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 中兴启动器
 */
public final class ZteMarketLauncher extends AppMarketLauncher {

    /**
     * 中兴平台应用商店包名
     */
    public static final String MARKET_PACKAGE = "zte.com.market";
    /**
     * 中兴导流页
     */
    public static final String DRAIN_ACTIVITY = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity";

    public ZteMarketLauncher(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        try {
            Uri downLoadUri = Uri.parse("market://details?id=" + appPackage);

            Intent intent = new Intent(Intent.ACTION_VIEW, downLoadUri);
            // NEW_TASK is needed because the start goes through getContext(), which is not
            // necessarily an Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String msg;
            // The intent is pinned to the explicit activity only when the store package is
            // installed, so each missing piece leads to its own failure message.
            if (isPackageInstalled(MARKET_PACKAGE)) {
                intent.setClassName(MARKET_PACKAGE, DRAIN_ACTIVITY);
                if (isIntentAvailable(intent)) {
                    getContext().startActivity(intent);
                    notifySuccess(callback, 14, downLoadUri);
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
