/*
 * Runs on a Timer thread and posts a process request to the render handler of
 * LSOCameraLiveRunnable; while one request is still queued, further ticks add none.
 */
package com.lansosdk.box;

import java.util.TimerTask;

/** Each tick has the layers processed; with a camera every tick brings a new frame to draw. */
class FrameTimerTask extends TimerTask {
    private final LSOCameraLiveRunnable runnable;

    FrameTimerTask(LSOCameraLiveRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        RenderHandler handler = runnable.renderHandler;
        if (handler == null) {
            return;
        }
        if (runnable.cameraLayer != null) {
            // The layers are marked dirty only while a camera layer exists; without one, a tick
            // still posts the request but leaves the flag as it was.
            runnable.layersDirty.set(true);
        }
        if (!handler.hasMessages(RenderHandler.MSG_PROCESS)) {
            handler.sendEmptyMessage(RenderHandler.MSG_PROCESS);
        }
    }
}
