/*
 * Dispatches render-thread messages for LSOCameraLiveRunnable. requestRender sets layersDirty and
 * keeps at most one MSG_PROCESS queued; cases 5, 11 and 12 apply their change, then request a
 * render so the result is drawn. A RuntimeException from any case is logged and reported to the
 * callback as error 1204, and the looper keeps running.
 */
package com.lansosdk.box;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The render thread's handler of LSOCameraLiveRunnable: 1 processes layers (and draws when dirty), 5 switches the
 * surface, 11 moves a layer, 12 replaces the overlay list, 3 quits.
 */
class RenderHandler extends Handler {
    static final int MSG_PROCESS = 1;
    static final int MSG_QUIT = 3;
    public final LSOCameraLiveRunnable runnable;
    private final LSOCameraRunnableCallback callback;

    RenderHandler(LSOCameraLiveRunnable runnable, LSOCameraRunnableCallback callback) {
        // Looper.myLooper() ties the handler to the calling thread, so it must be built on the
        // render thread after its looper is prepared.
        super(Looper.myLooper());
        this.runnable = runnable;
        this.callback = callback;
    }

    /** Marks the layers changed and has them processed and drawn. */
    void requestRender() {
        runnable.layersDirty.set(true);
        // Coalesces requests: several calls before processing give one pass, and layersDirty tells
        // that pass to draw.
        if (!hasMessages(MSG_PROCESS)) {
            sendEmptyMessage(MSG_PROCESS);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case MSG_PROCESS:
                    LSOCameraLiveRunnable.processLayers(runnable);
                    break;
                case 5:
                    LSOCameraLiveRunnable.resetSurface(runnable);
                    requestRender();
                    break;
                case 11:
                    runnable.applyLayerPosition((LayerPosition) msg.obj);
                    requestRender();
                    break;
                case 12:
                    runnable.applyOverLayerList();
                    requestRender();
                    break;
                case MSG_QUIT:
                    LSOCameraLiveRunnable.quitLooper();
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            LSOLog.e("live render error.", e);
            callback.notifyError(1204);
        }
    }

    void quit() {
        sendEmptyMessage(MSG_QUIT);
    }
}
