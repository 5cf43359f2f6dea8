/*
 * A plain enum of four size choices with no dimensions attached, unlike LSOCameraSizeType.
 */
package com.lansosdk.box;

public enum LSODataSizeType {
    TYPE_FULL,
    TYPE_720P,
    TYPE_1080P,
    TYPE_360P
}
