/*
 * Tracks two flags: activate sets active, and prepare sets prepared and then calls onAdded;
 * prepared is volatile so other threads see isPrepared change.
 */
package com.lansosdk.box;

import android.os.Handler;

/** A layer fed by an outside Surface; prepared on the render thread. */
public class SurfaceInputLayer extends LSOCamLayer {
    boolean active;
    private volatile boolean prepared;

    public SurfaceInputLayer(int width, int height, Handler handler) {
        super(width, height);
    }

    public void activate() {
        active = true;
    }

    public void prepare() {
        prepared = true;
        onAdded();
    }

    public boolean isPrepared() {
        return prepared;
    }
}
