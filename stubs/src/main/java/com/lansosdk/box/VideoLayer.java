package com.lansosdk.box;

/** Stand-in for the LanSong SDK's video layer of a draw pad. Type only. */
public class VideoLayer {
}
