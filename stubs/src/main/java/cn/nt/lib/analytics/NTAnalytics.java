// Stand-in for the NT analytics SDK (cn.nt.lib.analytics), which no registry here serves. Reports nothing.
package cn.nt.lib.analytics;

import android.content.Context;

public class NTAnalytics {

    public static void setPrivacyAgree(boolean agree) {
    }

    public static void setBackstageReport(boolean report) {
    }

    public static void init(Context context, String appId, String appKey, String channel, int vip) {
    }
}
