/*
 * Both fields are final, so a segment's path and duration cannot change once it is built.
 */
package com.lansosdk.box;

/** One recorded segment: its file and length. */
public class LSORecordFile {
    public final String path;
    public final long durationUs;

    public LSORecordFile(String path, long durationUs) {
        this.path = path;
        this.durationUs = durationUs;
    }
}
