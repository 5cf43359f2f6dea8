package com.lansosdk.box;

import java.nio.ByteBuffer;

/** Stand-in for the LanSong SDK's GL picture read-back. No GL here: the pixels read are all transparent. */
public class PictureReader {
    private final int width;
    private final int height;

    public PictureReader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ByteBuffer readPixels() {
        return ByteBuffer.allocate(width * height * 4);
    }
}
