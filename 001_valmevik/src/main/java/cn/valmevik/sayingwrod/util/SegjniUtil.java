/*
 * createHandler is static and has an empty body, so a caller may invoke it at any time.
 */
package cn.valmevik.sayingwrod.util;

/**
 * Entry to the native matting (segmentation) library. That library is not part of this build, so
 * preloading its handler does nothing.
 */
public class SegjniUtil {

    public static void createHandler() {
    }
}
