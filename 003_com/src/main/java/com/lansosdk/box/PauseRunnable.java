/*
 * Sets GlobalState.isPausing to false, releases the camera layer's camera if there is one, and
 * only then clears the runnable's activity thread.
 */
package com.lansosdk.box;

/** On the screen's pause: lets go of the camera and holds back new backgrounds. */
class PauseRunnable implements Runnable {
    private final LSOCameraLiveRunnable runnable;

    PauseRunnable(LSOCameraLiveRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        GlobalState.isPausing.set(false);
        CameraCaptureLayer camera = runnable.cameraLayer;
        if (camera != null) {
            camera.releaseCamera();
        }
        LSOCameraLiveRunnable.clearActivityThread(runnable);
    }
}
