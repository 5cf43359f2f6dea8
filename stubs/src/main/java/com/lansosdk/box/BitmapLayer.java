package com.lansosdk.box;

/** Stand-in for the LanSong SDK's picture layer of a draw pad. Type only. */
public class BitmapLayer {
}
