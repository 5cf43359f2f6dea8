package com.lansosdk.LanSongFilter;

/** Stand-in for the LanSong SDK's GL filter base class (a shader). Type only. */
public class LanSongFilter {
}
