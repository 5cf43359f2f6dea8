package com.lansosdk.box;

/** Stand-in for the LanSong SDK's export progress callback. */
public interface OnLanSongSDKProgressListener {
    void onLanSongSDKProgress(long currentUs, int percent);
}
