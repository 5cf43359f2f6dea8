/*
 * Configures the shared ActivityMonitor and HijackChecker and registers the monitor for an
 * application's activity lifecycle callbacks.
 */
package com.netease.antihijack.safe;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

public class NEAntiApplication {
    public static ActivityMonitor monitor = new ActivityMonitor();
    private static Application registered;

    public static void AntiInit(Application app) {
        // The one-argument form leaves checks disabled with a 500 ms delay.
        AntiInit(app, false, 500);
    }

    public static void AntiInit(Application app, boolean enable, int interval) {
        // Does nothing for a null app, devices below API 14, or a negative interval.
        if (app == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || interval < 0) {
            return;
        }
        String process = HijackChecker.getCurrentProcessName();
        // Only the main process, whose name equals the package name, is set up; an unknown name is
        // let through.
        if (process != null && !process.equals(app.getPackageName())) {
            return;
        }
        ActivityMonitor.enabled = enable;
        ActivityMonitor.intervalMs = interval;
        monitor.delay = interval;
        HijackChecker checker = HijackChecker.getInstance();
        checker.context = app;
        checker.packageName = app.getPackageName();
        try {
            // The version name stays null if the package cannot be found.
            checker.versionName = app.getPackageManager().getPackageInfo(checker.packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Calling again with the same app only updates settings, so the monitor is not registered
        // twice.
        if (registered != app) {
            registered = app;
            app.registerActivityLifecycleCallbacks(monitor);
        }
    }

    public static void SetHijackCallback(IHijackCallback callback) {
        monitor.callback = callback;
    }
}
