package com.lansosdk.box;

import com.lansosdk.videoeditor.MediaInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the LanSong SDK's native mp4 editor (here only the concat call). Without a demuxer and muxer it writes
 * one placeholder mp4, like VideoRecorder's, whose length is the sum of the inputs' video lengths and whose mdat is as
 * large as the inputs together.
 */
public class BoxVideoEditor {

    public boolean executeConcatMP4(List<String> inputs, String outPath) {
        float seconds = 0;
        long bytes = 0;
        int width = 0, height = 0;
        for (String path : inputs) {
            MediaInfo info = new MediaInfo(path);
            if (!info.prepare()) {
                return false;
            }
            seconds += info.vDuration;
            bytes += new File(path).length();
            if (width == 0) {
                width = info.vWidth;
                height = info.vHeight;
            }
        }
        try {
            VideoRecorder.writeMp4(new File(outPath), width, height, (long) (seconds * 1000000L), bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
