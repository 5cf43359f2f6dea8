/*
 * Called on the GreenFileTask thread once the layer exists. It clears the task reference, then
 * stores the layer, then hands the stored layer and the listener to setupGreenLayerKeepLevel.
 */
package com.lansosdk.box;

/** Puts the layer a GreenFileTask made into LSOCameraRunnable's foreground (or reports failure for none). */
class GreenFileCallback {
    private final LSOCameraRunnable runnable;
    private final OnAddPathListener listener;

    GreenFileCallback(LSOCameraRunnable runnable, OnAddPathListener listener) {
        this.runnable = runnable;
        this.listener = listener;
    }

    void onCompleted(LSOCamLayer layer) {
        runnable.greenFileTask = null;
        runnable.greenLayer = layer;
        LSOCameraRunnable.setupGreenLayerKeepLevel(runnable, listener);
    }
}
