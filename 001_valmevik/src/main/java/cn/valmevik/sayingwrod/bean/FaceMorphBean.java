/*
 * Bundles source and destination bitmaps with their ML Kit Face results, an original video path, a
 * start time and an original image path.
 */
package cn.valmevik.sayingwrod.bean;

import android.graphics.Bitmap;

import com.google.mlkit.vision.face.Face;

public class FaceMorphBean {

    public Bitmap srcBitmap;
    public Bitmap dstBitmap;
    public Face srcFace;
    public Face dstFace;
    //原始视频路径
    public String originalVideoPath;
    /**
     * Starts at 0 unless a caller assigns another value.
     */
    public float startTime = 0f;

    //原始图片路径
    public String originalImagePath;
}
