package com.lansosdk.box;

import android.view.Surface;

/** Stand-in for the LanSong SDK's EGL window surface over a display Surface. No EGL here: creating it needs a Surface. */
public class EglWindowSurface {
    private Surface surface;

    public EglWindowSurface(EglCore eglCore, Surface surface) {
        this.surface = surface;
    }

    public boolean create() {
        return surface != null;
    }

    public boolean createWindowSurface() {
        return create();
    }

    public void makeCurrent() {
    }

    public void swapBuffers() {
    }

    public void setPresentationTime(long ptsUs) {
    }

    public void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
