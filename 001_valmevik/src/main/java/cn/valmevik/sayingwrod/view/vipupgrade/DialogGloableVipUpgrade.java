/*
 * A single shared instance shows a plain alert with the given title and text and one OK button,
 * which only closes the dialog.
 */
package cn.valmevik.sayingwrod.view.vipupgrade;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Offers the VIP upgrade with a title and its content.
 */
public class DialogGloableVipUpgrade {
    private static final DialogGloableVipUpgrade INSTANCE = new DialogGloableVipUpgrade();

    public static DialogGloableVipUpgrade getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String title, String content) {
        // Shows nothing for a missing, finishing or destroyed activity, because a dialog cannot be
        // shown on a window that is going away.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
