/*
 * Runnable posted to the UI thread that runs the monitor's check with the task's monitor and
 * activity.
 */
package com.netease.antihijack.safe;

public class CheckTaskRunnable implements Runnable
{
    public ActivityMonitor.CheckTask task;

    public CheckTaskRunnable(ActivityMonitor.CheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ActivityMonitor.checkActivity(task.monitor, task.activity);
    }
}
