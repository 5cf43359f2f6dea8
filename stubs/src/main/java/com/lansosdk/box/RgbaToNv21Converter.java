package com.lansosdk.box;

/** Stand-in for the LanSong SDK's GL read-back of the data-out frame. No GL here: the buffer is left as it is. */
public class RgbaToNv21Converter {
    private final int width;

    public RgbaToNv21Converter(int width, int height) {
        this.width = width;
    }

    public int getRowStride() {
        return width * 4;
    }

    public boolean readPixels(byte[] buffer) {
        return buffer != null;
    }
}
