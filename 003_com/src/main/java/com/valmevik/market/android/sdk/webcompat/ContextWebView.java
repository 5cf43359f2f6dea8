/*
 * A WebView base whose every constructor passes the context through wrapContext first. On API 21
 * and 22 the context is replaced by a configuration context built from a new, empty Configuration.
 * On all other levels the given context is used unchanged. Subclasses must call these constructors
 * to get the wrapping.
 */
package com.valmevik.market.android.sdk.webcompat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Context webview
 */
public class ContextWebView extends WebView {
    public ContextWebView(Context context) {
        super(wrapContext(context));
    }

    public ContextWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public ContextWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ContextWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(wrapContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public ContextWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(wrapContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public static Context wrapContext(Context context) {
        // On 21–22 the returned context is not an Activity, so starting activities from the view's
        // context needs FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }
}
