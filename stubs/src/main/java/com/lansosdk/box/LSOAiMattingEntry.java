package com.lansosdk.box;

/** Stand-in for the LanSong SDK's native AI matting entry. No NPU library here. */
public class LSOAiMattingEntry {
    public static boolean isSupportNPU() {
        return false;
    }
}
