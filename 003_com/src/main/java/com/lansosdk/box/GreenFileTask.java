/*
 * Each start() spawns one thread that calls the callbacks in a fixed order: start, progress at
 * 100, greenFileCallback, then doneCallback. All of them receive the same GreenMediaLayer, and
 * unset callbacks are skipped.
 */
package com.lansosdk.box;

import android.content.Context;

/**
 * Prepares a green-screen clip on its own thread and hands the resulting layer to its callbacks. Keying the clip into
 * a file ahead of time is native work that is absent here, so the clip is handed on to be keyed as it plays.
 */
public class GreenFileTask {
    private final Context context;
    private final MediaSource source;
    private ProgressCallback progressCallback;
    private GreenFileCallback greenFileCallback;
    private GreenFileStartCallback startCallback;
    private GreenFileDoneCallback doneCallback;

    public GreenFileTask(Context context, MediaSource source) {
        this.context = context;
        this.source = source;
    }

    /**
     * Call every setter before start(): the new thread reads these fields, and Thread.start only
     * makes writes made before it visible there.
     */
    void setProgressCallback(ProgressCallback callback) {
        progressCallback = callback;
    }

    void setGreenFileCallback(GreenFileCallback callback) {
        greenFileCallback = callback;
    }

    void setStartCallback(GreenFileStartCallback callback) {
        startCallback = callback;
    }

    void setDoneCallback(GreenFileDoneCallback callback) {
        doneCallback = callback;
    }

    /**
     * A second call starts another thread and builds a second layer for the same source.
     */
    public void start() {
        new Thread(() -> {
            if (startCallback != null) {
                startCallback.onStart();
            }
            LSOCamLayer layer = new GreenMediaLayer(context, source);
            if (progressCallback != null) {
                progressCallback.onProgress(100);
            }
            if (greenFileCallback != null) {
                greenFileCallback.onCompleted(layer);
            }
            if (doneCallback != null) {
                doneCallback.onCompleted(layer);
            }
        }, "GreenFileTask").start();
    }
}
