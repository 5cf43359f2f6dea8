package com.lansosdk.box;

/** Stand-in for the LanSong SDK's GL clear helpers. No GL here. */
public class GlUtils {
    public static void clearColor(float r, float g, float b, float a) {
    }

    public static void clear(int mask) {
    }
}
