package cn.valmevik.sayingwrod;

import android.app.Application;

/**
 * The application. {@link #instance} is set first thing in onCreate, so every helper that needs a
 * Context (paths, preferences, channel, resources) can reach it.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
    }
}
