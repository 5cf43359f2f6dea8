/*
 * Runs camera work on the render thread. Timers and callers post message codes, and each code
 * becomes a static call on the LSOCameraRunnable the handler was built with. A RuntimeException
 * from any of those calls is logged and reported to the callback as error 1204. The thread's loop
 * does not end, so later messages are still handled.
 */
package com.lansosdk.box;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The render thread's handler of LSOCameraRunnable: 1 draws a frame, 2 rebuilds the camera, 5 switches the surface, 3 quits. */
class CameraHandler extends Handler {
    static final int MSG_DRAW = 1;
    static final int MSG_QUIT = 3;
    private final LSOCameraRunnable runnable;
    private final LSOCameraRunnableCallback callback;

    CameraHandler(LSOCameraRunnable runnable, LSOCameraRunnableCallback callback) {
        // Binds to the calling thread's Looper, so the handler must be built on the render thread
        // after its Looper is prepared; on a thread without one, construction fails.
        super(Looper.myLooper());
        this.runnable = runnable;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case MSG_DRAW:
                    LSOCameraRunnable.drawFrame(runnable);
                    break;
                case 2:
                    LSOCameraRunnable.changeCameraSize(runnable);
                    break;
                case 5:
                    LSOCameraRunnable.switchSurface(runnable);
                    break;
                case MSG_QUIT:
                    LSOCameraRunnable.quitLooper();
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            LSOLog.e("camera render error.", e);
            callback.notifyError(1204);
        }
    }

    void cancel() {
        // The quit message is queued behind everything already waiting, so pending draws still run
        // before quitLooper.
        sendEmptyMessage(MSG_QUIT);
    }
}
