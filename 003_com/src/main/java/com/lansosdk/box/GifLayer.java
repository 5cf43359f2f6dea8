/*
 * Sizes a layer from the first ten bytes of a file, since a GIF header holds the logical screen
 * width and height there.
 */
package com.lansosdk.box;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A GIF animation layer; its size comes from the GIF header. */
public class GifLayer extends LSOCamLayer {
    final String path;

    public GifLayer(String path) throws IOException {
        super(0, 0);
        this.path = path;
        byte[] header = new byte[10];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(header) < 10) {
                throw new IOException("not a gif: " + path);
            }
        }
        // The width is bytes 6 and 7, little-endian, so 0x40 followed by 0x01 gives 0x0140, which
        // is 320; masking with 0xff stops sign extension.
        sourceWidth = layerWidth = (header[6] & 0xff) | (header[7] & 0xff) << 8;
        sourceHeight = layerHeight = (header[8] & 0xff) | (header[9] & 0xff) << 8;
    }
}
