/*
 * Base for launchers that open an app's store page: it holds the Context, checks whether a package
 * is installed and whether any activity answers an intent, and reports outcomes to an optional
 * MarketCallback. openInStore builds a market details intent, pins it to one store package and
 * starts it only when that store is installed and can handle it; every other path, exceptions
 * included, reports a failure and returns false.
 */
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
            // getPackageInfo throws NameNotFoundException for a missing package, the only failure
            // turned into false.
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
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, as
        // startActivity needs.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Opens the app's details page in the given store and tells the callback how it went.
     *
     * @param marketType the store's number in the success notice
     * @return true when the store was opened
     */
    protected boolean openInStore(String appPackage, String marketPackage, int marketType, MarketCallback callback) {
        try {
            Uri downLoadUri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, downLoadUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String msg;
            if (isPackageInstalled(marketPackage)) {
                // Pinning the package keeps other stores from answering, so the availability check
                // is made for that store alone.
                intent.setPackage(marketPackage);
                if (isIntentAvailable(intent)) {
                    getContext().startActivity(intent);
                    notifySuccess(callback, marketType, downLoadUri);
                    return true;
                } else {
                    msg = "The intent object that launched the app market is not available！";
                }
            } else {
                msg = "The package name of the corresponding platform app store is not detected";
            }
            notifyFailure(callback, msg);
        } catch (Exception e) {
            // Any exception, such as from startActivity, becomes a failure carrying its message,
            // which may be null.
            notifyFailure(callback, e.getMessage());
        }
        return false;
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
