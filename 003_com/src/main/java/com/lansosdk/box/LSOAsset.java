/*
 * Holds either a decoded Bitmap or a GIF path. The .gif extension alone selects GIF, and any other
 * file is decoded at construction.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** A picture given as a Bitmap or a file, or a GIF file (kept as a path). */
public class LSOAsset {
    public Bitmap source;
    public Bitmap bitmap;
    public String gifPath;

    public LSOAsset(Bitmap bmp) {
        source = bitmap = bmp;
    }

    public LSOAsset(String path) throws Exception {
        if (path == null || !new File(path).isFile()) {
            throw new Exception("LSOAsset error. file not exist: " + path);
        }
        if ("gif".equals(CameraUtils.getFileExtension(path))) {
            gifPath = path;
        } else {
            // decodeFile returns null for a file it cannot decode, so such an asset has neither a
            // bitmap nor a GIF path.
            source = bitmap = BitmapFactory.decodeFile(path);
        }
    }

    public boolean isBitmap() {
        // A recycled bitmap counts as absent.
        return bitmap != null && !bitmap.isRecycled();
    }

    public boolean isGif() {
        return gifPath != null;
    }
}
