/*
 * Reads the channel from the app's manifest meta-data once and keeps it in a static field for the
 * life of the process.
 */
package cn.valmevik.sayingwrod.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {

    private static String channel;

    /**
     * The install's channel: the manifest meta-data UMENG_CHANNEL, or "" when it is missing.
     */
    public static String getUmengChannel(Context context) {
        // The fallback "" is cached too, so a failed lookup is not retried, and contexts passed on
        // later calls are not used.
        if (channel == null) {
            String value = "";
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                    // String.valueOf also covers meta-data that is not a string, such as a numeric
                    // value stored as an Integer.
                    value = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keeps ""
            }
            channel = value;
        }
        return channel;
    }
}
