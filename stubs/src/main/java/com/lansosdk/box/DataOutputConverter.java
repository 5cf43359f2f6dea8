package com.lansosdk.box;

/** Stand-in for the LanSong SDK's off-screen frame buffer that frames are drawn into for read-back. No GL here. */
public class DataOutputConverter {
    public DataOutputConverter(int outWidth, int outHeight, int compWidth, int compHeight) {
    }

    public void bind() {
    }

    public void unbind() {
    }

    public void release() {
    }
}
