/*
 * Hands a task to LSOCameraLiveRunnable's renderHandler, returning false when there is no handler
 * or the post is refused.
 */
package com.lansosdk.box;

/** Lets GPU matting work run on LSOCameraLiveRunnable's render thread when there is no NPU. */
public class NpuFallbackCallback {
    private final LSOCameraLiveRunnable runnable;

    NpuFallbackCallback(LSOCameraLiveRunnable runnable) {
        this.runnable = runnable;
    }

    public boolean runOnRenderThread(Runnable task) {
        RenderHandler handler = runnable.renderHandler;
        return handler != null && handler.post(task);
    }
}
