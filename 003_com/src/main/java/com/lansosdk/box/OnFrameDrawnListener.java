/*
 * Gets each shown frame's timestamp in microseconds, on the render thread itself.
 */
package com.lansosdk.box;

/** Called on the render thread after each frame shown. */
public interface OnFrameDrawnListener {
    void onFrameDrawn(long ptsUs);
}
