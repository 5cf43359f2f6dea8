// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which no registry here serves. Reports nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO
    }
}
