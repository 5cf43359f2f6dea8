/*
 * A single-method interface, so a lambda or a method reference such as a list's add can serve as
 * the callback.
 */
package com.netease.antihijack.safe;

import android.app.Activity;

/**
 * Told on the main thread, once, when another app's window has come in front of one of our paused activities.
 */
public interface IHijackCallback {
    void onHijack(Activity activity);
}
