/*
 * Tracks live activities in creation order through lifecycle callbacks, and currentActivity reads
 * the newest one still alive. Only create and destroy matter; the other callbacks are empty.
 */
package cn.valmevik.sayingwrod;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Keeps the stack of live activities (fed by App through the lifecycle callbacks).
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * Stack extends Vector, so its methods are synchronized; additions and removals come only from
     * the lifecycle callbacks.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * The activity created last that is still alive, or null when there is none.
     */
    public Activity currentActivity() {
        // Start, resume and pause are ignored, so this is the most recently created activity not
        // yet destroyed, not necessarily the one in front.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by identity wherever the activity sits, not only from the top, and does nothing
        // if it was never added.
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
