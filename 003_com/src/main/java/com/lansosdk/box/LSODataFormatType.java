/*
 * Pixel layouts: NV21, NV12 and YUV420P are YUV 4:2:0 layouts, and RGBA uses four bytes per pixel.
 */
package com.lansosdk.box;

public enum LSODataFormatType {
    NV21,
    NV12,
    YUV420P,
    RGBA
}
