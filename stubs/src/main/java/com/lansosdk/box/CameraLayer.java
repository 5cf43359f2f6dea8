package com.lansosdk.box;

import android.hardware.Camera;

/**
 * Stand-in for the LanSong SDK's camera device layer (opens the system camera into a GL texture). The front-camera
 * check asks the system; the device itself is not opened here: opening succeeds and no frames come.
 */
public class CameraLayer {
    private boolean front;
    private boolean opened;
    private boolean flashOn;
    private int zoom = 1;

    public CameraLayer(boolean front) {
        this.front = front;
    }

    public static boolean isSupportFrontCamera() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean open() {
        opened = true;
        return true;
    }

    public boolean isOpened() {
        return opened;
    }

    public void release() {
        opened = false;
    }

    public void switchCamera() {
        front = !front;
    }

    public boolean isFront() {
        return front;
    }

    public void setFlash(boolean on) {
        flashOn = on;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public void focus(int x, int y) {
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
