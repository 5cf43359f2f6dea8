package com.lansosdk.box;

/** Stand-in for the LanSong SDK's layer that draws an Android view into the GL frame. No GL here. */
public class CompViewLayer {
    public CompViewLayer(int width, int height) {
    }

    public void init() {
    }

    public void update() {
    }

    public void updateTexture() {
    }

    public void draw() {
    }

    public void drawForDataOut() {
    }

    public void release() {
    }
}
