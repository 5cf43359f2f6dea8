/*
 * Runs on a Timer thread and posts a draw request to the render handler of the LSOCameraRunnable.
 */
package com.lansosdk.box;

import java.util.TimerTask;

/** Asks the render thread for a frame on each tick, unless one is still queued. */
class DrawTimerTask extends TimerTask {
    private final LSOCameraRunnable runnable;

    DrawTimerTask(LSOCameraRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        CameraHandler handler = runnable.handler;
        // Skipping while a draw is still queued stops requests from piling up when drawing is
        // slower than the timer; the handler is read once because it may be null.
        if (handler != null && !handler.hasMessages(CameraHandler.MSG_DRAW)) {
            handler.sendEmptyMessage(CameraHandler.MSG_DRAW);
        }
    }
}
