package com.lansosdk.videoeditor;

import android.content.Context;

/**
 * Stand-in for the LanSong SDK's initialisation (native libraries and the licence key file). Nothing is loaded or
 * checked here; it keeps the context and the folder for temporary files.
 */
public class LanSoEditor {
    private static Context context;
    private static String tempFileDir;

    public static void initSDK(Context ctx, String keyFileName) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void setDebugInfoEnable(boolean enable) {
    }

    public static void setTempFileDir(String dir) {
        tempFileDir = dir;
    }

    /** The folder set by setTempFileDir, else the cache folder of the context given to initSDK, else null. */
    public static String getTempFileDir() {
        if (tempFileDir != null) {
            return tempFileDir;
        }
        return context == null ? null : context.getCacheDir().getAbsolutePath();
    }
}
