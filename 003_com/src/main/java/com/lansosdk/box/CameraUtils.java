/*
 * Static helpers for the camera code: timing and sleeping, sizes rounded to 16, null-tolerant
 * copying, file copy and extension checks, and the application context that FileUtils also reads.
 */
package com.lansosdk.box;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraUtils {
    static Context appContext;

    public static void init(Context context, int compWidth, int compHeight) {
        if (context != null) {
            // The application context is kept rather than the one passed in, since it lives as
            // long as the process; a null argument leaves any earlier value in place.
            appContext = context.getApplicationContext();
        }
    }

    public static long currentTimeMs() {
        // nanoTime is monotonic, not wall-clock time, so only the difference between two results
        // means anything.
        return System.nanoTime() / 1000000L;
    }

    public static void sleepMs(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the caller can still see it; in that case the
            // sleep ends early.
            Thread.currentThread().interrupt();
        }
    }

    /** Rounds up to a multiple of 16, e.g. 1080 to 1088. */
    public static int alignSize(int size) {
        return (size + 15) / 16 * 16;
    }

    /** Rounds to the nearest multiple of 16. */
    public static int roundSize(int size) {
        // Adding 8 before the integer division rounds halves up: 1076 becomes 1072 and 1080
        // becomes 1088.
        return (size + 8) / 16 * 16;
    }

    public static void arrayCopy(byte[] src, int srcPos, byte[] dst, int dstPos, int length) {
        // A null array skips the copy silently; bad positions or lengths still throw from
        // System.arraycopy.
        if (src != null && dst != null) {
            System.arraycopy(src, srcPos, dst, dstPos, length);
        }
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dstPath)) {
            byte[] buf = new byte[8192];
            // read returns -1 at end of file, which ends the loop; the try block closes both
            // streams either way.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            LSOLog.e("copy file error: " + srcPath, e);
            return false;
        }
    }

    /** The lower-case suffix after the last dot of the file name, or "". */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        // Only the last path segment is searched, so "/a.b/clip" gives "" and "/x/Clip.GREEN"
        // gives "green".
        String name = new java.io.File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /** A pre-keyed green-screen clip (".green" file) rather than a video to key. */
    public static boolean isGreenFilePath(String path) {
        return "green".equals(getFileExtension(path));
    }

    public static boolean isGreenFileInfo(String path) {
        return isGreenFilePath(path);
    }
}
