/*
 * Adapts an LSOVideoSegmentNativeAPI to the ILSOAiMatting interface by forwarding init, NPU check,
 * width query, RGBA segmentation and release to it, returning its results unchanged.
 */
package com.lansosdk.videoeditor;

import com.lansosdk.box.ILSOAiMatting;
import com.lansosdk.box.LSOVideoSegmentNativeAPI;

public class LSOBoxSegmentImpl implements ILSOAiMatting {

    /**
     * Public and set only by the constructor; every method calls through it.
     */
    public LSOVideoSegmentNativeAPI segmentWrapper;

    public LSOBoxSegmentImpl(LSOVideoSegmentNativeAPI segmentNativeAPI) {
        segmentWrapper = segmentNativeAPI;
    }

    public int init(int quality) {
        return segmentWrapper.init(quality);
    }

    public boolean isSupportNPU() {
        return segmentWrapper.isSupportNPU();
    }

    public int getWidth() {
        return segmentWrapper.getWidth();
    }

    public byte[] segmentRgba(byte[] rgbaBuff) {
        return segmentWrapper.segmentRgba(rgbaBuff);
    }

    public int release() {
        return segmentWrapper.release();
    }

}
