package com.lansosdk.LanSongAe.yuv;

/** Stand-in for the LanSong SDK's native YUV helpers, done in plain Java (BT.601). */
public class YuvUtils {

    /** RGBA rows of the given stride to a Y plane and an interleaved U/V plane. */
    public static void rgbaToNv12(byte[] rgba, int stride, int width, int height, byte[] y, byte[] uv) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int p = row * stride + col * 4;
                int r = rgba[p] & 0xff, g = rgba[p + 1] & 0xff, b = rgba[p + 2] & 0xff;
                y[row * width + col] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int q = (row / 2) * width + col;
                    uv[q] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    uv[q + 1] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
    }

    /** NV12 (Y plane, then U/V pairs) to YUV420P (Y plane, U plane, V plane). */
    public static void nv12ToYuv420p(byte[] nv12, int srcStride, byte[] out, int dstStride, int width, int height) {
        for (int row = 0; row < height; row++) {
            System.arraycopy(nv12, row * srcStride, out, row * dstStride, width);
        }
        int uPlane = dstStride * height;
        int vPlane = uPlane + dstStride * height / 4;
        int uvStart = srcStride * height;
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int src = uvStart + row * srcStride + col * 2;
                int dst = row * (dstStride / 2) + col;
                out[uPlane + dst] = nv12[src];
                out[vPlane + dst] = nv12[src + 1];
            }
        }
    }
}
