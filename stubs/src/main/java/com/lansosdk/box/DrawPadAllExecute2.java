package com.lansosdk.box;

/** Stand-in for the LanSong SDK's background draw pad that renders layers into a video file (a GL renderer and encoder). */
public class DrawPadAllExecute2 {

    public void removeAllLayer() {
    }

    public void release() {
    }
}
