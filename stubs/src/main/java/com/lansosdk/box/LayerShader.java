package com.lansosdk.box;

import com.lansosdk.LanSongAe.yuv.YuvUtils;

/**
 * Stand-in for the LanSong SDK's layer shaders and its native RGBA to NV21 call. No GL here: a draw always begins.
 * RN12 does the pixel conversion in plain Java.
 */
public class LayerShader {
    public static boolean beginDraw(float r, float g, float b, float a, int mode) {
        return true;
    }

    public static void endDraw() {
    }

    public static void initShaders() {
    }

    public static void releaseShaders() {
    }

    public static void init() {
    }

    public static void release() {
    }

    /** RGBA to a Y plane and an interleaved V/U plane (NV21 order). */
    public static void RN12(byte[] rgba, int stride, int width, int height, byte[] y, byte[] vu) {
        YuvUtils.rgbaToNv12(rgba, stride, width, height, y, vu);
        for (int i = 0; i + 1 < width * height / 2; i += 2) {
            byte u = vu[i];
            vu[i] = vu[i + 1];
            vu[i + 1] = u;
        }
    }
}
