package com.lansosdk.box;

/** Stand-in for the LanSong SDK's completion callback: the path of the file written. */
public interface OnLanSongSDKCompletedListener {
    void onLanSongSDKCompleted(String dstVideo);
}
