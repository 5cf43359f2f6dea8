package com.lansosdk.box;

/** Stand-in for the LanSong SDK's GL state helper. No GL here. */
public class GlRenderer {
    public static void setViewport(int width, int height) {
    }

    public static void resetState() {
    }

    public static void setDefaultState() {
    }
}
