package com.lansosdk.box;

/** Stand-in for the LanSong SDK's sound layer of a draw pad. Type only. */
public class AudioLayer {
}
