/*
 * Builds minimal ISO base media files for tests. There is an ftyp box, a moov holding one trak for
 * each requested track (each trak carries only tkhd and an mdia with mdhd and hdlr), and an mdat
 * of 20000 zero bytes. Boxes are assembled bottom-up by box, which prefixes each body with its
 * size and type. waitFor polls a condition until it holds or a deadline passes.
 */
package com.lansosdk.box;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Test fixtures: small ISO media files (box headers of a video and/or a sound track) and a polling wait. */
public final class TestMedia {
    private TestMedia() {
    }

    /**
     * A track is written only when its seconds are above zero, so (0, 0, 0, 10) gives a sound-only
     * file and both zero give an empty moov. Width and height are used only by the video track.
     */
    public static File mp4(File file, int width, int height, double videoSeconds, double audioSeconds) throws IOException {
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        if (videoSeconds > 0) {
            moov.write(trak("vide", width, height, videoSeconds));
        }
        if (audioSeconds > 0) {
            moov.write(trak("soun", 0, 0, audioSeconds));
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // The ftyp body is the major brand, a zero 4-byte minor version, and one compatible
            // brand.
            out.write(box("ftyp", "isom".getBytes(), new byte[4], "isom".getBytes()));
            out.write(box("moov", moov.toByteArray()));
            out.write(box("mdat", new byte[20000]));
        }
        return file;
    }

    private static byte[] trak(String handler, int width, int height, double seconds) throws IOException {
        ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
        DataOutputStream t = new DataOutputStream(tkhd);
        // In a version-0 tkhd body the width sits at offset 76, after version and flags, times,
        // track id, reserved bytes, duration, layer, group, volume and the 36-byte matrix. Width
        // and height are 16.16 fixed point, so 1080 becomes 1080 << 16.
        t.write(new byte[76]);
        t.writeInt(width << 16);
        t.writeInt(height << 16);
        ByteArrayOutputStream mdhd = new ByteArrayOutputStream();
        DataOutputStream m = new DataOutputStream(mdhd);
        m.writeInt(0);
        m.writeInt(0);
        m.writeInt(0);
        // The timescale is 1000 units per second, so the duration below is in milliseconds. For
        // example, 5 seconds is written as 5000.
        m.writeInt(1000);
        m.writeInt((int) Math.round(seconds * 1000));
        // This last zero int covers the language and pre_defined fields.
        m.writeInt(0);
        ByteArrayOutputStream hdlr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(hdlr);
        h.writeInt(0);
        h.writeInt(0);
        // The four-letter handler type, either vide or soun, follows the version, flags and
        // pre_defined fields.
        h.writeBytes(handler);
        // These are 12 reserved zero bytes plus one zero byte ending an empty name.
        h.write(new byte[13]);
        return box("trak", box("tkhd", tkhd.toByteArray()),
                box("mdia", box("mdhd", mdhd.toByteArray()), box("hdlr", hdlr.toByteArray())));
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        // The size counts the 8 header bytes plus the body. For example, the 20000-byte mdat is
        // written with size 20008.
        d.writeInt(8 + body.size());
        d.writeBytes(type);
        body.writeTo(d);
        return out.toByteArray();
    }

    /**
     * The condition is checked before any sleep, so a condition that already holds returns true at
     * once. It is polled every 10 ms, and false is returned only once the deadline has passed with
     * the condition still false. The long multiplier keeps large timeouts from overflowing int.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.nanoTime() + timeoutMs * 1000000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            Thread.sleep(10);
        }
        return true;
    }
}
