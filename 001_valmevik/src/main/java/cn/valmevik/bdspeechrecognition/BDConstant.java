/*
 * Mutable static Baidu speech credentials that callers assign before any synthesizer config is
 * built.
 */
package cn.valmevik.bdspeechrecognition;

/**
 * Baidu speech app credentials. None ship with the app; they stay empty until set.
 */
public class BDConstant {
    public static String appId = "";
    public static String appKey = "";
    public static String secretKey = "";
}
