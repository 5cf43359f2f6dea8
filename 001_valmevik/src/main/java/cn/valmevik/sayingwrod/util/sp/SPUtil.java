/*
 * Exposes one SharedPreferences file, app_preferences, through a process-wide SPUtil instance.
 * getAppPreferences wraps it in a Preferences object whose put methods write in the background
 * with apply, and whose getters take the raw value from getAll and convert it between types. The
 * file is opened through App.instance, so that field must be set before the first call.
 */
package cn.valmevik.sayingwrod.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import cn.valmevik.sayingwrod.App;

/**
 * The app's key-value settings, kept across restarts.
 */
public class SPUtil {

    private static final SPUtil INSTANCE = new SPUtil();

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    public Preferences getAppPreferences() {
        // Wraps the file again on each call; every wrapper reads and writes the same stored
        // values.
        return new Preferences(App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
    }

    /**
     * A store whose values can be read back under another type than they were written with: a
     * long reads as its digits through getString, the text "12" reads as 12 through getLong or
     * getInt, "true"/"false" read through getBoolean. A value that cannot be converted gives the
     * default.
     */
    public static class Preferences {

        private final SharedPreferences sp;

        Preferences(SharedPreferences sp) {
            this.sp = sp;
        }

        public void put(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }

        public void put(String key, String value) {
            sp.edit().putString(key, value).apply();
        }

        public void put(String key, long value) {
            sp.edit().putLong(key, value).apply();
        }

        public String getString(String key, String defValue) {
            // Reads through getAll instead of getString so that a value stored as a long or
            // boolean still comes back as its text; for example, a stored 12L gives "12".
            Object value = sp.getAll().get(key);
            return value == null ? defValue : String.valueOf(value);
        }

        public long getLong(String key, long defValue) {
            Object value = sp.getAll().get(key);
            // A stored long returns as is, and a stored boolean falls through to the default.
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            if (value instanceof String) {
                try {
                    // Surrounding spaces are dropped first, so " 12 " gives 12; text such as
                    // "12a", or a number beyond the long range, gives the default.
                    return Long.parseLong(((String) value).trim());
                } catch (NumberFormatException e) {
                    return defValue;
                }
            }
            return defValue;
        }

        public int getInt(String key, int defValue) {
            Object value = sp.getAll().get(key);
            if (value instanceof Number) {
                // A stored long outside the int range is narrowed by intValue and wraps rather
                // than giving the default; for example, 4294967297L gives 1.
                return ((Number) value).intValue();
            }
            if (value instanceof String) {
                try {
                    return Integer.parseInt(((String) value).trim());
                } catch (NumberFormatException e) {
                    return defValue;
                }
            }
            return defValue;
        }

        public boolean getBoolean(String key, boolean defValue) {
            Object value = sp.getAll().get(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            if (value instanceof String) {
                String text = ((String) value).trim();
                // Only the words true and false, in any case, are accepted; "1" or "yes" gives the
                // default rather than the false that Boolean.parseBoolean alone would return.
                if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                    return Boolean.parseBoolean(text);
                }
            }
            return defValue;
        }
    }
}
