/*
 * Null-safe checks; isBlank, unlike TextUtils.isEmpty, also treats "  " as empty.
 */
package cn.valmevik.sayingwrod.util;

import java.util.List;

public class Utils {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        // A null list counts as empty.
        return list == null || list.isEmpty();
    }
}
