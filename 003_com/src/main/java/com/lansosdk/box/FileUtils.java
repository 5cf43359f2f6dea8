/*
 * File helpers: they make unique .mp4 paths in a temporary folder and test for or delete a file,
 * treating a null path as absent.
 */
package com.lansosdk.box;

import com.lansosdk.videoeditor.LanSoEditor;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtils {
    private static final AtomicInteger counter = new AtomicInteger();

    /** A new .mp4 path in the SDK's temporary folder (LanSoEditor's, else the app's cache, else java.io.tmpdir). */
    public static String createMp4Path() {
        String dir = LanSoEditor.getTempFileDir();
        if (dir == null && CameraUtils.appContext != null) {
            dir = CameraUtils.appContext.getCacheDir().getAbsolutePath();
        }
        if (dir == null) {
            dir = System.getProperty("java.io.tmpdir");
        }
        new File(dir).mkdirs();
        // The time plus a process-wide counter keeps names distinct even when two paths are made
        // in the same millisecond on different threads.
        return new File(dir, "lso_" + System.currentTimeMillis() + "_" + counter.incrementAndGet() + ".mp4").getAbsolutePath();
    }

    public static boolean fileExist(String path) {
        // Directories count as absent, since only regular files pass isFile.
        return path != null && new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
