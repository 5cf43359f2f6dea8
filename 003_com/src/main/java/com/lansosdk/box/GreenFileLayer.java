/*
 * A layer sized from a GreenFileInfo, so a .green clip starts at 0 by 0 because its size is never
 * read from the file.
 */
package com.lansosdk.box;

/** A layer from a GreenFileInfo file (a pre-keyed clip or a picture). */
public class GreenFileLayer extends LSOCamLayer {
    final GreenFileInfo info;

    public GreenFileLayer(GreenFileInfo info) {
        super(info.width, info.height);
        this.info = info;
    }

    public GreenFileLayer(GreenFileInfo info, byte flags) {
        this(info);
    }
}
