// Stand-in for NewbieGuide's screen helper (com.app.hubert.guide.util), which no registry here serves.
package com.app.hubert.guide.util;

import android.content.Context;

public class ScreenUtils {

    /** The status bar height from the platform's status_bar_height dimension, 0 if there is none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
