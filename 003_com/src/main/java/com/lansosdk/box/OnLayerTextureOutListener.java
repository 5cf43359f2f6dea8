/*
 * Runs on the render thread, so GPU objects tied to the texture can be freed there.
 */
package com.lansosdk.box;

/** Told on the render thread when the camera texture goes away. */
public interface OnLayerTextureOutListener {
    void onReleaseOnGPU();
}
