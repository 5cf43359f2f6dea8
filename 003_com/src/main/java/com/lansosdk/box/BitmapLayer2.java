/*
 * A layer sized from its bitmap's width and height. It keeps the bitmap and a flag that activate
 * sets to true and nothing here clears.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

/** A picture layer. */
public class BitmapLayer2 extends LSOCamLayer {
    final Bitmap bitmap;
    boolean active;

    public BitmapLayer2(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        this.bitmap = bitmap;
    }

    public void activate() {
        active = true;
    }
}
