/*
 * Logs each percent with the runnable's running state and does nothing more.
 */
package com.lansosdk.box;

/** Progress of a GreenFileTask started by LSOCameraRunnable. */
class ProgressCallback {
    private final LSOCameraRunnable runnable;

    ProgressCallback(LSOCameraRunnable runnable) {
        this.runnable = runnable;
    }

    void onProgress(int percent) {
        LSOLog.d("green file progress: " + percent + " running: " + runnable.isRunning());
    }
}
