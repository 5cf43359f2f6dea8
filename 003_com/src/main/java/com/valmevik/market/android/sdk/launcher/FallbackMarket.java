/*
 * Opens the app's web details page in whatever activity handles that https link; success reports
 * marketType 13 with the URI, and no handler or an exception reports a failure.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 兜底启动器：用浏览器打开网页版详情页
 */
public final class FallbackMarket extends AppMarketLauncher {

    /**
     * 网页版详情页
     */
    public static final String WEB_DETAILS_URL = "https://play.google.com/store/apps/details?id=";

    public FallbackMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        try {
            Uri downLoadUri = Uri.parse(WEB_DETAILS_URL + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, downLoadUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without this check startActivity would throw when nothing can view the link; here
            // that becomes a plain failure.
            if (isIntentAvailable(intent)) {
                getContext().startActivity(intent);
                notifySuccess(callback, 13, downLoadUri);
                return true;
            }
            notifyFailure(callback, "No browser on the device can open the details page");
        } catch (Exception e) {
            notifyFailure(callback, e.getMessage());
        }
        return false;
    }
}
