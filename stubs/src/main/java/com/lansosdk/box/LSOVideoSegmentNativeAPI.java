package com.lansosdk.box;

/** Stand-in for the LanSong SDK's native person-segmentation library. No library here: init fails, nothing is segmented. */
public class LSOVideoSegmentNativeAPI {
    public int init(int quality) {
        return -1;
    }

    public boolean isSupportNPU() {
        return false;
    }

    public int getWidth() {
        return 0;
    }

    public byte[] segmentRgba(byte[] rgba) {
        return null;
    }

    public int release() {
        return 0;
    }
}
