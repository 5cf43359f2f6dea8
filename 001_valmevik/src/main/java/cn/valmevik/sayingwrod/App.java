/*
 * Process entry point that publishes itself as a static Context, starts activity tracking and
 * calls NEAntiApplication.AntiInit, all before any activity is created.
 */
package cn.valmevik.sayingwrod;

import android.app.Application;

import com.netease.antihijack.safe.NEAntiApplication;

/**
 * The application. {@link #instance} is set first thing in onCreate, so every helper that needs a
 * Context (paths, preferences, channel, resources) can reach it. The other SDKs start after the splash
 * ({@link DelayInitSDK#delayInit()}).
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered in onCreate, before the first activity, so AppManager's stack sees every
        // activity.
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
        NEAntiApplication.AntiInit(this);
    }
}
