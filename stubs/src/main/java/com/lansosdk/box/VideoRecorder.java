package com.lansosdk.box;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the LanSong SDK's segment recorder (GL frames and microphone into an H.264/AAC mp4). There is no encoder
 * here: it times the frames drawn for it and, when stopped, writes a placeholder mp4 (box headers that carry the
 * segment's size and length, and an mdat of empty frame bytes) that MediaInfo and BoxVideoEditor can read.
 */
public class VideoRecorder {
    static final int FRAME_BYTES = 4096;
    private final int width;
    private final int height;
    private long firstFrameNs = -1;
    private long durationUs;
    private int frames;

    public VideoRecorder(int width, int height, boolean micMuted) {
        this.width = width;
        this.height = height;
    }

    public void beginFrame(EglCore eglCore) {
        if (firstFrameNs < 0) {
            firstFrameNs = System.nanoTime();
        }
    }

    /** Returns the segment's length so far, in microseconds. */
    public long endFrame() {
        frames++;
        durationUs = (System.nanoTime() - firstFrameNs) / 1000;
        return durationUs;
    }

    /** Writes the segment to outPath and returns its length in microseconds. */
    public long stop(String outPath) {
        try {
            writeMp4(new File(outPath), width, height, durationUs, (long) frames * FRAME_BYTES);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return durationUs;
    }

    static void writeMp4(File out, int width, int height, long durationUs, long payloadBytes) throws IOException {
        long ms = durationUs / 1000;
        byte[] matrix = new byte[36];
        int[] unity = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int i = 0; i < 9; i++) {
            for (int b = 0; b < 4; b++) {
                matrix[i * 4 + b] = (byte) (unity[i] >>> (24 - 8 * b));
            }
        }
        try (DataOutputStream o = new DataOutputStream(new java.io.BufferedOutputStream(new FileOutputStream(out)))) {
            o.writeInt(20); o.writeBytes("ftyp"); o.writeBytes("isom"); o.writeInt(0x200); o.writeBytes("isom");
            int hdlr = 33, mdhd = 32, tkhd = 92, mvhd = 108;
            int mdia = 8 + mdhd + hdlr, trak = 8 + tkhd + mdia;
            o.writeInt(8 + mvhd + trak); o.writeBytes("moov");
            o.writeInt(mvhd); o.writeBytes("mvhd"); o.writeInt(0); o.writeInt(0); o.writeInt(0); o.writeInt(1000); o.writeInt((int) ms);
            o.writeInt(0x00010000); o.writeShort(0x0100); o.write(new byte[10]); o.write(matrix); o.write(new byte[24]); o.writeInt(2);
            o.writeInt(trak); o.writeBytes("trak");
            o.writeInt(tkhd); o.writeBytes("tkhd"); o.writeInt(3); o.writeInt(0); o.writeInt(0); o.writeInt(1); o.writeInt(0); o.writeInt((int) ms);
            o.write(new byte[8]); o.writeShort(0); o.writeShort(0); o.writeShort(0); o.writeShort(0); o.write(matrix);
            o.writeInt(width << 16); o.writeInt(height << 16);
            o.writeInt(mdia); o.writeBytes("mdia");
            o.writeInt(mdhd); o.writeBytes("mdhd"); o.writeInt(0); o.writeInt(0); o.writeInt(0); o.writeInt(1000); o.writeInt((int) ms);
            o.writeShort(0x55c4); o.writeShort(0);
            o.writeInt(hdlr); o.writeBytes("hdlr"); o.writeInt(0); o.writeInt(0); o.writeBytes("vide"); o.write(new byte[13]);
            o.writeInt((int) (8 + payloadBytes)); o.writeBytes("mdat");
            writeZeros(o, payloadBytes);
        }
    }

    private static void writeZeros(OutputStream out, long count) throws IOException {
        byte[] zeros = new byte[8192];
        while (count > 0) {
            int n = (int) Math.min(zeros.length, count);
            out.write(zeros, 0, n);
            count -= n;
        }
    }
}
