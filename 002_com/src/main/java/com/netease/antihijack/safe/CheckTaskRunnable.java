package com.netease.antihijack.safe;

public class CheckTaskRunnable implements Runnable
{
    public ActivityMonitor.CheckTask task;

    public CheckTaskRunnable(ActivityMonitor.CheckTask task) {
        throw new RuntimeException();
    }

    @Override
    public void run() {
        throw new RuntimeException();
    }
}
