/*
 * Runs first on the GreenFileTask thread and sets backGroundAdding; GreenFileDoneCallback clears
 * it once the layer is ready.
 */
package com.lansosdk.box;

/** Holds back other adds of LSOCameraLiveRunnable while a GreenFileTask runs. */
class GreenFileStartCallback {
    private final LSOCameraLiveRunnable runnable;

    GreenFileStartCallback(LSOCameraLiveRunnable runnable) {
        this.runnable = runnable;
    }

    void onStart() {
        runnable.backGroundAdding.set(true);
    }
}
