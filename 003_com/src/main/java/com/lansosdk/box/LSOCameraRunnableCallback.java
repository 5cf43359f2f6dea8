/*
 * Holds the listeners that the runnables register and calls them through the notify methods. Every
 * listener field is volatile, so a setter called on an app thread is seen by the render thread.
 * Each notify copies its field to a local first, so a concurrent set to null cannot make it call
 * through null. One-shot notices clear their field right after reading it, so a second notice
 * without a new setter reaches no one.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Listeners of the camera runnables and the notices that call them. Notices come on the thread that raises them (the
 * render thread, or the recording-finish thread for record completion). One-shot listeners (add, remove, set, picture)
 * are dropped after they are called.
 */
public abstract class LSOCameraRunnableCallback {
    private volatile OnAddPathListener addPathListener;
    private volatile OnTakePictureListener takePictureListener;
    private volatile OnRemoveCompletedListener removeCompletedListener;
    private volatile OnSetCompletedListener setCompletedListener;
    private volatile OnRecordProgressListener recordProgressListener;
    private volatile OnLanSongSDKCompletedListener recordCompletedListener;
    private volatile OnLanSongSDKErrorListener errorListener;
    private volatile OnFrameDrawnListener frameDrawnListener;

    public void setAddPathListener(OnAddPathListener listener) {
        addPathListener = listener;
    }

    public void setOnTakePictureListener(OnTakePictureListener listener) {
        takePictureListener = listener;
    }

    public void setRemoveCompletedListener(OnRemoveCompletedListener listener) {
        removeCompletedListener = listener;
    }

    public void setCompletedListener(OnSetCompletedListener listener) {
        setCompletedListener = listener;
    }

    public void setOnRecordProgressListener(OnRecordProgressListener listener) {
        recordProgressListener = listener;
    }

    /** Receives the path of the file that stopRecordAsync finishes the segments into. */
    public void setOnRecordCompletedListener(OnLanSongSDKCompletedListener listener) {
        recordCompletedListener = listener;
    }

    public void setOnErrorListener(OnLanSongSDKErrorListener listener) {
        errorListener = listener;
    }

    public void setOnFrameDrawnListener(OnFrameDrawnListener listener) {
        frameDrawnListener = listener;
    }

    void notifyError(int code) {
        OnLanSongSDKErrorListener l = errorListener;
        if (l != null) {
            l.onLanSongSDKError(code);
        }
    }

    void notifyRecordProgress(long segmentUs, long totalUs) {
        OnRecordProgressListener l = recordProgressListener;
        if (l != null) {
            l.onRecordProgress(segmentUs, totalUs);
        }
    }

    void notifyRecordCompleted(String path) {
        OnLanSongSDKCompletedListener l = recordCompletedListener;
        if (l != null) {
            l.onLanSongSDKCompleted(path);
        }
    }

    /** Hands the RGBA pixels read back as a Bitmap. */
    void notifyPictureTaken(int width, int height, ByteBuffer rgba) {
        OnTakePictureListener l = takePictureListener;
        // The field is cleared even when no listener was set, and before the bitmap is built, so a
        // failure while building does not leave the listener pending.
        takePictureListener = null;
        if (l != null) {
            // A bitmap is allocated only when someone is listening.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The buffer's position may sit at its end after filling, and copyPixelsFromBuffer
            // reads from the position, so it is rewound first; it must hold at least
            // width*height*4 bytes for ARGB_8888.
            rgba.rewind();
            bitmap.copyPixelsFromBuffer(rgba);
            l.onTakePicture(bitmap);
        }
    }

    void notifyRemoveCompleted() {
        OnRemoveCompletedListener l = removeCompletedListener;
        removeCompletedListener = null;
        if (l != null) {
            l.onSuccess(true);
        }
    }

    void notifyLayerAdded(LSOCamLayer layer) {
        OnAddPathListener l = addPathListener;
        addPathListener = null;
        if (l != null) {
            l.onSuccess(layer, true);
        }
    }

    void notifySetCompleted() {
        OnSetCompletedListener l = setCompletedListener;
        setCompletedListener = null;
        if (l != null) {
            l.onSuccess(true);
        }
    }

    void notifyFrameDrawn(long ptsUs) {
        OnFrameDrawnListener l = frameDrawnListener;
        if (l != null) {
            l.onFrameDrawn(ptsUs);
        }
    }

    /** After fore layers were added: reports a green layer that is now in the composition. */
    void onForeLayersAdded() {
        // Only LSOCameraRunnable keeps a greenLayer, so for any other subclass this does nothing.
        if (this instanceof LSOCameraRunnable) {
            LSOCamLayer green = ((LSOCameraRunnable) this).greenLayer;
            // A pending add listener is required, and notifyLayerAdded clears it, so a green layer
            // is reported at most once per setAddPathListener.
            if (green != null && addPathListener != null) {
                notifyLayerAdded(green);
            }
        }
    }

    void releaseGreenLayer(LSOCamLayer layer) {
        // A null layer is ignored.
        if (layer != null) {
            layer.release();
        }
    }

    public abstract void release();
}
