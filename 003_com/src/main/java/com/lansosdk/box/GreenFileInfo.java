/*
 * Checks a path once, at construction. The path must name a non-empty regular file, and unless it
 * ends in .green it must also decode as a picture, whose size is kept.
 */
package com.lansosdk.box;

import android.graphics.BitmapFactory;

import java.io.File;

/** A file to show as a layer: a pre-keyed ".green" clip or a picture. Valid when the file is there and readable as such. */
public class GreenFileInfo {
    final String path;
    int width;
    int height;
    private final boolean valid;

    public GreenFileInfo(String path) {
        this.path = path;
        boolean ok = path != null && new File(path).isFile() && new File(path).length() > 0;
        // A .green file is not decoded, so its width and height stay 0 while it still counts as
        // valid.
        if (ok && !CameraUtils.isGreenFilePath(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixel memory is allocated; a file that cannot be
            // read as a picture yields no positive size and fails the check.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = options.outWidth;
            height = options.outHeight;
            ok = width > 0 && height > 0;
        }
        valid = ok;
    }

    public boolean isValid() {
        return valid;
    }
}
