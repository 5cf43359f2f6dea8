package com.netease.antihijack.safe;

import android.app.Application;

public class NEAntiApplication {
    public static ActivityMonitor monitor = new ActivityMonitor();

    public static void AntiInit(Application app) {
        AntiInit(app, false, 500);
    }

    public static void AntiInit(Application app, boolean enable, int interval) {
        throw new RuntimeException();
    }

    public static void SetHijackCallback(IHijackCallback callback) {
        throw new RuntimeException();
    }
}
