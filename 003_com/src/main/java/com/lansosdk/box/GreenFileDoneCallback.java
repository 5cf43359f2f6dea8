/*
 * Called on the GreenFileTask thread once the layer exists. It first lifts the add hold that
 * GreenFileStartCallback set, then clears the task, stores the layer and passes it with the
 * listener to addGreenMattingLayer.
 */
package com.lansosdk.box;

/** Adds the layer a GreenFileTask made to LSOCameraLiveRunnable's overlays (or reports failure for none). */
class GreenFileDoneCallback {
    private final LSOCameraLiveRunnable runnable;
    private final OnAddPathListener listener;

    GreenFileDoneCallback(LSOCameraLiveRunnable runnable, OnAddPathListener listener) {
        this.runnable = runnable;
        this.listener = listener;
    }

    void onCompleted(LSOCamLayer layer) {
        runnable.backGroundAdding.set(false);
        runnable.greenFileTask = null;
        runnable.greenMattingLayer = layer;
        LSOCameraLiveRunnable.addGreenMattingLayer(runnable, listener);
    }
}
