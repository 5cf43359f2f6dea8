/*
 * A mutable rectangle, origin plus size, whose four public fields LayerGroup.getTouchLayer reads
 * to hit-test a point.
 */
package com.lansosdk.box;

/** A rectangle in view coordinates. */
public class LSORect {
    public float x;
    public float y;
    public float width;
    public float height;

    public LSORect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
