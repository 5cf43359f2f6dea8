package com.lansosdk.box;

/** Stand-in for the LanSong SDK's error callback (export and camera). */
public interface OnLanSongSDKErrorListener {
    void onLanSongSDKError(int errorCode);
}
