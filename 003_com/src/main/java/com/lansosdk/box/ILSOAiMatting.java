/*
 * Declares init, an NPU support query, a width, RGBA segmentation and release, all for an
 * implementation to supply.
 */
package com.lansosdk.box;

/** An AI person-matting engine. */
public interface ILSOAiMatting {
    int init(int quality);

    boolean isSupportNPU();

    int getWidth();

    byte[] segmentRgba(byte[] rgba);

    int release();
}
