/*
 * A thin wrapper over android.util.Log that checks one flag before each call, so a disabled log
 * costs only that check plus building the message string.
 */
package com.lansosdk.box;

import android.util.Log;

/** The SDK's log, under the tag "LanSongSDK"; setAllLogDisable(true) silences it. */
public class LSOLog {
    private static final String TAG = "LanSongSDK";
    /**
     * volatile, so a change made on one thread is seen by every logging thread on its next call.
     */
    private static volatile boolean disabled;

    public static void setAllLogDisable(boolean disable) {
        disabled = disable;
    }

    public static void d(String msg) {
        if (!disabled) Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (!disabled) Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (!disabled) Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        if (!disabled) Log.e(TAG, msg, t);
    }
}
