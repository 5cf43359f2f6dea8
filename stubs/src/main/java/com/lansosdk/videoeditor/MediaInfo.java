package com.lansosdk.videoeditor;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for the LanSong SDK's MediaInfo (a native media probe). It reads the file itself: through
 * android.media.MediaExtractor where the platform can, else from the ISO box headers (mp4, mov, 3gp, m4a) in plain Java.
 * Durations are in seconds; fileSuffix is the lower-case name suffix without the dot.
 */
public class MediaInfo {
    public final String filePath;
    public String fileSuffix = "";
    public float vDuration;
    public float aDuration;
    public int vWidth;
    public int vHeight;
    private boolean prepared;

    private String trackType;
    private float trackSeconds;
    private int trackWidth;
    private int trackHeight;

    public MediaInfo(String path) {
        filePath = path;
    }

    public boolean prepare() {
        prepared = false;
        vDuration = aDuration = 0;
        vWidth = vHeight = 0;
        if (filePath == null || !new File(filePath).isFile() || new File(filePath).length() == 0) {
            return false;
        }
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        fileSuffix = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
        if (!readWithExtractor()) {
            try (RandomAccessFile in = new RandomAccessFile(filePath, "r")) {
                readBoxes(in, 0, in.length());
            } catch (IOException e) {
                return false;
            }
        }
        prepared = vDuration > 0 || aDuration > 0;
        return prepared;
    }

    public boolean isSupport() {
        return prepared;
    }

    public void release() {
        prepared = false;
    }

    private boolean readWithExtractor() {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(filePath);
            int count = extractor.getTrackCount();
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                float seconds = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) / 1000000f : 0;
                if (mime != null && mime.startsWith("video/") && vDuration == 0) {
                    vDuration = seconds;
                    vWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                    vHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                } else if (mime != null && mime.startsWith("audio/") && aDuration == 0) {
                    aDuration = seconds;
                }
            }
            return count > 0;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
        }
    }

    private void readBoxes(RandomAccessFile in, long pos, long end) throws IOException {
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            String type = fourCc(in.readInt());
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                return;
            }
            long body = pos + header;
            switch (type) {
                case "moov":
                case "mdia":
                    readBoxes(in, body, pos + size);
                    break;
                case "trak":
                    trackType = null;
                    trackSeconds = 0;
                    trackWidth = trackHeight = 0;
                    readBoxes(in, body, pos + size);
                    if ("vide".equals(trackType) && vDuration == 0) {
                        vDuration = trackSeconds;
                        vWidth = trackWidth;
                        vHeight = trackHeight;
                    } else if ("soun".equals(trackType) && aDuration == 0) {
                        aDuration = trackSeconds;
                    }
                    break;
                case "tkhd":
                    in.seek(pos + size - 8);
                    trackWidth = in.readInt() >>> 16;
                    trackHeight = in.readInt() >>> 16;
                    break;
                case "mdhd":
                    in.seek(body);
                    int version = in.read();
                    in.skipBytes(version == 1 ? 19 : 11);
                    long scale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    trackSeconds = scale > 0 ? (float) ((double) duration / scale) : 0;
                    break;
                case "hdlr":
                    in.seek(body + 8);
                    trackType = fourCc(in.readInt());
                    break;
                default:
                    break;
            }
            pos += size;
        }
    }

    private static String fourCc(int value) {
        return new String(new char[]{(char) (value >>> 24 & 0xff), (char) (value >>> 16 & 0xff), (char) (value >>> 8 & 0xff), (char) (value & 0xff)});
    }
}
