/*
 * Both values are microseconds: the current segment's length and the whole recording's.
 */
package com.lansosdk.box;

/** Recording progress: the current segment's length and the whole length. */
public interface OnRecordProgressListener {
    void onRecordProgress(long segmentUs, long totalUs);
}
