/*
 * Single-method callback receiving the picture as an Android Bitmap.
 */
package com.lansosdk.box;

/** Receives the picture taken by takePictureAsync. */
public interface OnTakePictureListener {
    void onTakePicture(android.graphics.Bitmap bitmap);
}
