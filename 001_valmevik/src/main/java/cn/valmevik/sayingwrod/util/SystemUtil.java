/*
 * Reads this app's own package info from the PackageManager on each call, with no caching, and
 * maps a failed lookup to "" or 0.
 */
package cn.valmevik.sayingwrod.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemUtil {

    /**
     * The manifest's versionName, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A manifest with no versionName also gives "" instead of null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The manifest's versionCode, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info, which already includes versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
