package com.valmevik.market.android.sdk.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valmevik.market.android.sdk.callback.MarketCallback;

/**
 * 启动器基类
 */
public abstract class AppMarketLauncher implements MarketLauncher {

    private final Context context;

    public AppMarketLauncher(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 应用是否已安装
     *
     * @param packageName 包名
     * @return 已安装返回 true
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否有页面可以处理该 intent
     *
     * @param intent intent
     * @return 可处理返回 true
     */
    public boolean isIntentAvailable(Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public void notifySuccess(MarketCallback callback, int marketType, Uri uri) {
        if (callback != null) {
            callback.onSuccess(marketType, uri);
        }
    }

    public void notifyFailure(MarketCallback callback, String message) {
        if (callback != null) {
            callback.onFailure(message);
        }
    }
}
