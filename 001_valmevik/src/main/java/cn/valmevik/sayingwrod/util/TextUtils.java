/*
 * Null-safe emptiness check that FileUtil and ToastUtil use within this package.
 */
package cn.valmevik.sayingwrod.util;

public class TextUtils {

    /**
     * True for null or a zero-length text.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
