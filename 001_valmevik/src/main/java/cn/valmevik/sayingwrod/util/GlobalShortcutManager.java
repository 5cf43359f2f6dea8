/*
 * Singleton wrapper over ShortcutManagerCompat that always uses the application context. Shortcut
 * ids are ShortcutAction names, so removeShortcutByID(action.name()) removes what addShortcut
 * added for that action.
 */
package cn.valmevik.sayingwrod.util;

import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Collections;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.R;

/**
 * The app's dynamic launcher shortcuts, one per {@link ShortcutAction}, with the action's name as
 * shortcut id.
 */
public class GlobalShortcutManager {

    private static final GlobalShortcutManager INSTANCE = new GlobalShortcutManager();

    public static GlobalShortcutManager getInstance() {
        return INSTANCE;
    }

    public void removeShortcutByID(String id) {
        ShortcutManagerCompat.removeDynamicShortcuts(App.instance, Collections.singletonList(id));
    }

    /**
     * Adds the shortcut for action, labelled name, that opens intent within this app.
     */
    public void addShortcut(Intent intent, String name, ShortcutAction action, int icon) {
        // Sets the package on the caller's own intent, so the shortcut can only open a component
        // of this app.
        intent.setPackage(App.instance.getPackageName());
        // The id is the enum name, for example "FREE_MEMBER", not the action string it carries.
        // The icon comes from the icon argument, not from action.getIcon().
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(App.instance, action.name())
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(App.instance, icon))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.addDynamicShortcuts(App.instance, Collections.singletonList(info));
    }

    public enum ShortcutAction {
        /**
         * Each constant pairs an intent action string with a drawable id; both are exposed only
         * through the getters.
         */
        FREE_MEMBER("cn.valmevik.sayingwrod.action.FREE_MEMBER", R.drawable.ic_shortcut_free_member),
        UNINSTALL_LEAVE("cn.valmevik.sayingwrod.action.UNINSTALL_LEAVE", R.drawable.ic_shortcut_uninstall_leave);

        private final String action;
        private final int icon;

        ShortcutAction(String action, int icon) {
            this.action = action;
            this.icon = icon;
        }

        public String getAction() {
            return action;
        }

        public int getIcon() {
            return icon;
        }
    }
}
