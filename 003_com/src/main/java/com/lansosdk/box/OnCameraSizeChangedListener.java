/*
 * Single-method callback taking the new preview width and height as ints.
 */
package com.lansosdk.box;

/** Called with the new preview size after a camera size change. */
public interface OnCameraSizeChangedListener {
    void onCameraSize(int width, int height);
}
