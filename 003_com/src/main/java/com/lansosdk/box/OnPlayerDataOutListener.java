/*
 * RgbaToNv21Handler calls it on the conversion thread with the converted bytes and size.
 */
package com.lansosdk.box;

/** Receives each output frame in the format asked for. */
public interface OnPlayerDataOutListener {
    void onPlayerDataOut(byte[] data, int width, int height);
}
