/*
 * Opens the camera only when one exists and is not already open, so repeated resumes do not reopen
 * it, then clears the activity thread.
 */
package com.lansosdk.box;

/** On the screen's resume: opens the camera again. */
class ResumeTask implements Runnable {
    private final LSOCameraRunnable runnable;

    ResumeTask(LSOCameraRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        CameraCaptureLayer camera = runnable.cameraLayer;
        if (camera != null && !camera.isCameraOpened()) {
            camera.openCamera();
        }
        LSOCameraRunnable.clearActivityThread(runnable);
    }
}
