/*
 * Installed once through init, it sits in front of the previous default handler. Each uncaught
 * exception is logged to a new file named by the current millisecond, then passed along. Writing
 * the file is best-effort, so an error during the write never stops the hand-off.
 */
package cn.valmevik.sayingwrod.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes each uncaught exception to a file under files/crash, then hands it on to the handler that
 * was in place before (which ends the process as usual), or prints it when there was none.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private File crashDir;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        crashDir = new File(context.getFilesDir(), "crash");
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skips a second install; otherwise defaultHandler would point to this handler, and
        // uncaughtException would call itself forever.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // crashDir is set in init, which must run first; mkdirs creates the folder on the first
        // crash.
        crashDir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, "crash-" + System.currentTimeMillis() + ".log")))) {
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (Exception ignored) {
            // the crash is still handed on below
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            throwable.printStackTrace();
        }
    }
}
