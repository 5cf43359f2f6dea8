/*
 * Posts a task to LSOCameraRunnable's handler; false when that handler is null or does not accept
 * the post.
 */
package com.lansosdk.box;

/** Lets GPU matting work run on LSOCameraRunnable's render thread when there is no NPU. */
public class ShaderCallback {
    private final LSOCameraRunnable runnable;

    ShaderCallback(LSOCameraRunnable runnable) {
        this.runnable = runnable;
    }

    public boolean runOnRenderThread(Runnable task) {
        CameraHandler handler = runnable.handler;
        return handler != null && handler.post(task);
    }
}
