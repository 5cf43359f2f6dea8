/*
 * Swaps width and height for the base layer when rotate90 is set, so 640x480 becomes 480x640;
 * format is stored as given.
 */
package com.lansosdk.box;

/** A layer fed with outside NV21 frames; turned by 90 degrees when asked. */
public class Nv21Layer extends LSOCamLayer {
    final int format;

    public Nv21Layer(int width, int height, int format, boolean rotate90) {
        super(rotate90 ? height : width, rotate90 ? width : height);
        this.format = format;
    }
}
