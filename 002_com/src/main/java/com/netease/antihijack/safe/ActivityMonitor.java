/*
 * Watches activity lifecycle callbacks: when an activity pauses without finishing, a CheckTask is
 * queued on a shared daemon Timer, and any resume cancels every pending task. A task that survives
 * delay milliseconds moves to the UI thread through CheckTaskRunnable and calls checkActivity,
 * which asks HijackChecker and reports to callback at most once per resume.
 */
package com.netease.antihijack.safe;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityMonitor implements Application.ActivityLifecycleCallbacks
{
    public static boolean enabled = true;
    public static int intervalMs = 200;
    public int activeCount;
    public int resumeCount;
    public boolean paused;
    public IHijackCallback callback;
    /**
     * Wait before each check, in milliseconds; a negative value is scheduled as zero.
     */
    public int delay;
    /**
     * Latch cleared on resume, so each pause reports at most once.
     */
    public boolean hijackDetected;
    public Timer timer;
    public List<CheckTask> checkers;

    public ActivityMonitor() {
        delay = intervalMs;
        checkers = new ArrayList<>();
    }

    public static void checkActivity(ActivityMonitor monitor, Activity activity) {
        // Removes the task first, so it leaves the list even when the check below is skipped.
        monitor.checkers.removeIf(task -> task.activity == activity);
        // Skips if an activity resumed since the pause, a hijack was already reported, checks are
        // off, or the activity is finishing.
        if (!enabled || !monitor.paused || monitor.hijackDetected || activity.isFinishing()) {
            return;
        }
        if (HijackChecker.getInstance().detectHijack()) {
            monitor.hijackDetected = true;
            if (monitor.callback != null) {
                monitor.callback.onHijack(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (CheckTask task : checkers) {
            if (task.activity == activity) {
                task.cancel();
            }
        }
        checkers.removeIf(task -> task.activity == activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumeCount--;
        paused = true;
        if (!enabled || activity.isFinishing()) {
            return;
        }
        if (timer == null) {
            // A daemon timer never keeps the process alive.
            timer = new Timer(true);
        }
        CheckTask task = new CheckTask(activity, intervalMs);
        checkers.add(task);
        timer.schedule(task, Math.max(delay, 0));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeCount++;
        paused = false;
        hijackDetected = false;
        // Any resume means the app is in front again, so pending checks for every activity are
        // dropped.
        for (CheckTask task : checkers) {
            task.cancel();
        }
        checkers.clear();
        if (timer != null) {
            timer.purge();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeCount--;
    }

    public class CheckTask extends TimerTask {
        public Activity activity;
        public int interval;
        public ActivityMonitor monitor;

        public CheckTask(Activity activity, int interval) {
            this.activity = activity;
            this.interval = interval;
            this.monitor = ActivityMonitor.this;
        }

        @Override
        public void run() {
            try {
                // Timer threads must not touch the UI; a failure here just drops this one check.
                activity.runOnUiThread(new CheckTaskRunnable(this));
            } catch (Throwable ignored) {
            }
        }
    }
}
