package com.lansosdk.box;

/** Stand-in for the LanSong SDK's EGL display/context holder. No EGL here. */
public class EglCore {
    public EglCore(int flags) {
    }

    public void release() {
    }
}
