package cn.valmevik.sayingwrod.bean.video;

import android.graphics.Canvas;

/**
 * gesture listener interface
 */
public interface OnGestureListener {

    /**
     * drawing method
     *
     * @param canvas current canvas
     */
    void draw(Canvas canvas);

    /**
     * scroll
     *
     * @param dx x offset
     * @param dy y offset
     */
    void scroll(float dx, float dy);

    /**
     * rotate
     *
     * @param radians rotation radians
     * @param px      pivot point x
     * @param py      pivot point y
     */
    void rotate(float radians, float px, float py);

    /**
     * scale
     *
     * @param dx scale speed x
     * @param dy scale speed y
     * @param px pivot point x
     * @param py pivot point y
     */
    void scale(float dx, float dy, float px, float py);

}
