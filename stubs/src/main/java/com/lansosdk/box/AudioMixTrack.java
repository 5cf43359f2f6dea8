package com.lansosdk.box;

/** Stand-in for one track of the LanSong SDK's audio mixer: it keeps the settings the mixer would use. */
public class AudioMixTrack {
    final String path;
    final long durationUs;
    final long startTimeUs;
    long rangeStartUs;
    long rangeEndUs;
    float volume = 1f;
    boolean looping;

    AudioMixTrack(String path, long durationUs, long startTimeUs) {
        this.path = path;
        this.durationUs = durationUs;
        this.startTimeUs = startTimeUs;
    }

    public void setRange(long startUs, long endUs) {
        rangeStartUs = startUs;
        rangeEndUs = endUs;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
