package com.lansosdk.box;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LanSong SDK's audio mixer (decodes the added tracks and muxes the mix under a video). There is no
 * codec here: execute copies the video to the output as it is, without the tracks.
 */
public class AudioMixer {
    private long durationUs;
    private final List<AudioMixTrack> tracks = new ArrayList<>();

    public void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }

    public AudioMixTrack addAudio(String path, long durationUs, long startTimeUs) {
        AudioMixTrack track = new AudioMixTrack(path, durationUs, startTimeUs);
        tracks.add(track);
        return track;
    }

    public boolean prepare() {
        return durationUs > 0 && !tracks.isEmpty();
    }

    /** Lays the tracks under the video at videoPath and writes the result to outPath. */
    public boolean execute(String videoPath, String outPath) {
        try (InputStream in = new FileInputStream(videoPath); OutputStream out = new FileOutputStream(outPath)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
