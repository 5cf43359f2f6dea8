package com.netease.antihijack.safe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.RequiresApi;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@RequiresApi(api = 14)
public class ActivityMonitor implements Application.ActivityLifecycleCallbacks
{
    public static boolean enabled = true;
    public static int intervalMs = 200;
    public int activeCount;
    public int resumeCount;
    public boolean paused;
    public IHijackCallback callback;
    public int delay;
    public boolean hijackDetected;
    public Timer timer;
    public List<CheckTask> checkers;

    public ActivityMonitor() {
        throw new RuntimeException();
    }

    public static void checkActivity(ActivityMonitor monitor, Activity activity) {
        throw new RuntimeException();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        throw new RuntimeException();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        throw new RuntimeException();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        throw new RuntimeException();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        throw new RuntimeException();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        throw new RuntimeException();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        throw new RuntimeException();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        throw new RuntimeException();
    }

    public class CheckTask extends TimerTask {
        public Activity activity;
        public int interval;
        public ActivityMonitor monitor;

        public CheckTask(Activity activity, int interval) {
            throw new RuntimeException();
        }

        @Override
        public void run() {
            throw new RuntimeException();
        }
    }
}
