package com.lansosdk.box;

import com.lansosdk.videoeditor.MediaInfo;

/**
 * Stand-in for the LanSong SDK's MediaSource (native demuxer): a file probe through MediaInfo, which reads the file.
 */
public class MediaSource {
    private final MediaInfo info;

    public MediaSource(String path) {
        info = new MediaInfo(path);
    }

    public boolean prepare() {
        return info.prepare();
    }

    public boolean hasAudio() {
        return info.aDuration > 0;
    }

    public boolean hasVideo() {
        return info.vDuration > 0;
    }

    public long getDurationUs() {
        return (long) (Math.max(info.vDuration, info.aDuration) * 1000000L);
    }

    public int getWidth() {
        return info.vWidth;
    }

    public int getHeight() {
        return info.vHeight;
    }

    public String getPath() {
        return info.filePath;
    }
}
