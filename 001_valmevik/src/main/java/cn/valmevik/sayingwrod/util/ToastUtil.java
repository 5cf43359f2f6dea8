/*
 * Short toasts that skip empty text. showToast uses the application context and a chosen gravity;
 * showText uses the caller's context.
 */
package cn.valmevik.sayingwrod.util;

import android.content.Context;
import android.widget.Toast;

import cn.valmevik.sayingwrod.App;

public class ToastUtil {

    /**
     * Shows msg briefly at gravity (e.g. Gravity.CENTER); empty messages are not shown.
     */
    public static void showToast(String msg, int gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT);
        // Both offsets are 0, so the toast sits exactly at the gravity position.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void showText(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
