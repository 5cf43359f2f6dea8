/*
 * Each constant carries a preview width and height, for example 1280 by 720 for TYPE_720P, which
 * code in this package reads.
 */
package com.lansosdk.box;

/** Camera preview sizes, landscape as the camera delivers them. */
public enum LSOCameraSizeType {
    TYPE_720P(1280, 720),
    TYPE_1080P(1920, 1080);

    final int width;
    final int height;

    LSOCameraSizeType(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
