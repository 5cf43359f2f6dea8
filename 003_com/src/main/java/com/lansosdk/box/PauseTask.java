/*
 * First ends the current recording segment through pauseRecord, then releases the camera if any,
 * and finally clears LSOCameraRunnable's activity thread.
 */
package com.lansosdk.box;

/** On the screen's pause: ends the recording segment and lets go of the camera. */
class PauseTask implements Runnable {
    private final LSOCameraRunnable runnable;

    PauseTask(LSOCameraRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.pauseRecord();
        CameraCaptureLayer camera = runnable.cameraLayer;
        if (camera != null) {
            camera.releaseCamera();
        }
        LSOCameraRunnable.clearActivityThread(runnable);
    }
}
