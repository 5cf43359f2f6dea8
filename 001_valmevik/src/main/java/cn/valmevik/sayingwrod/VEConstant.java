/*
 * Holds the video engine's built-in license and a replaceable remote one.
 */
package cn.valmevik.sayingwrod;

public class VEConstant {
    public static final String DEFAULT_LICENSE = "YOUR_VE_LICENSE";

    public static String remoteLicense = "";

}
