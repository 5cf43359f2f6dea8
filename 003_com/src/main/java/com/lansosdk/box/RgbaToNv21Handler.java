/*
 * Runs on the looper it is given; each message converts sourceBuffer through convertOutputData and
 * passes the bytes with dataWidth and dataHeight to playerDataOutListener.
 */
package com.lansosdk.box;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** On the conversion thread: turns the frame read back into the asked format and hands it to the data-out listener. */
class RgbaToNv21Handler extends Handler {
    private final LSOCameraLiveRunnable runnable;

    RgbaToNv21Handler(LSOCameraLiveRunnable runnable, Looper looper) {
        super(looper);
        this.runnable = runnable;
    }

    @Override
    public void handleMessage(Message msg) {
        // keepDataBuffers is true for the whole conversion and false again in finally, even on
        // failure; lastConvertTimeMS records when it ended.
        runnable.keepDataBuffers.set(true);
        try {
            OnPlayerDataOutListener listener = runnable.playerDataOutListener;
            if (listener != null && runnable.sourceBuffer != null) {
                byte[] data = LSOCameraLiveRunnable.convertOutputData(runnable);
                listener.onPlayerDataOut(data, runnable.dataWidth, runnable.dataHeight);
            }
        } finally {
            runnable.lastConvertTimeMS = CameraUtils.currentTimeMs();
            runnable.keepDataBuffers.set(false);
        }
    }
}
