/*
 * Reads the application's display metrics on every call.
 */
package cn.valmevik.sayingwrod.util;

import android.util.TypedValue;

import cn.valmevik.sayingwrod.App;

public class ScreenUtils {

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static float sp2px(float sp) {
        // Scales by density and the user's font scale; for example, 14sp at a scale of 2 gives
        // 28px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, App.instance.getResources().getDisplayMetrics());
    }
}
