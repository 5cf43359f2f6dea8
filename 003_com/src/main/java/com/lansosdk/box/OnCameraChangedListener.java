/*
 * Single-method callback; its flag tells which camera is now active.
 */
package com.lansosdk.box;

/** Called after the camera has been switched. */
public interface OnCameraChangedListener {
    void onCameraChanged(boolean frontCamera);
}
