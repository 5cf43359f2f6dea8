/*
 * Opens the app's market details page in any installed app that handles the market scheme, without
 * choosing a store; reports success with marketType 12 and the URI, or a failure message.
 */
package com.valmevik.market.android.sdk.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 默认启动器：交给任意能处理 market 协议的应用商店
 */
public final class DefaultMarket extends AppMarketLauncher {

    public DefaultMarket(Context context) {
        super(context);
    }

    @Override
    public boolean openAppDetails(@NonNull String appPackage, MarketCallback callback) {
        try {
            Uri downLoadUri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, downLoadUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checked first so a missing handler is reported as a failure instead of throwing from
            // startActivity.
            if (isIntentAvailable(intent)) {
                getContext().startActivity(intent);
                notifySuccess(callback, 12, downLoadUri);
                return true;
            }
            notifyFailure(callback, "No app market on the device can open the market protocol");
        } catch (Exception e) {
            notifyFailure(callback, e.getMessage());
        }
        return false;
    }
}
