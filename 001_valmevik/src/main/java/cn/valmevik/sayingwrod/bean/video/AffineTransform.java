/*
 * Keeps one Matrix that set rebuilds and getMatrix hands out as a copy.
 */
package cn.valmevik.sayingwrod.bean.video;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Moves the pivot to the origin, scales, rotates, then moves to the position.
 */
public class AffineTransform {
    private final Matrix matrix = new Matrix();

    public void set(PointF position, PointF pivot, PointF scale, float radians) {
        // setTranslate resets the matrix, and each later post call applies after it. With pivot
        // (10,10), scale 2, radians 0 and position (100,50), the point (11,10) maps to (102,50).
        matrix.setTranslate(-pivot.x, -pivot.y);
        matrix.postScale(scale.x, scale.y);
        matrix.postRotate((float) Math.toDegrees(radians));
        matrix.postTranslate(position.x, position.y);
    }

    public Matrix getMatrix() {
        // Returns a copy, so callers cannot change the stored matrix.
        return new Matrix(matrix);
    }
}
