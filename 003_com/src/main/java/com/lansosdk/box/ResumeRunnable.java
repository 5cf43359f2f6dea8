/*
 * Restarts the preview if the camera is closed, sets GlobalState.isPausing to true, asks the
 * render handler for a redraw when there is one, and clears the activity thread.
 */
package com.lansosdk.box;

/** On the screen's resume: opens the camera again and redraws. */
class ResumeRunnable implements Runnable {
    private final LSOCameraLiveRunnable runnable;

    ResumeRunnable(LSOCameraLiveRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        CameraCaptureLayer camera = runnable.cameraLayer;
        if (camera != null && !camera.isCameraOpened()) {
            camera.startPreview();
        }
        GlobalState.isPausing.set(true);
        RenderHandler handler = runnable.renderHandler;
        if (handler != null) {
            handler.requestRender();
        }
        LSOCameraLiveRunnable.clearActivityThread(runnable);
    }
}
