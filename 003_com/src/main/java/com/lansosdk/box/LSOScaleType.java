/*
 * Picks one of three sizing modes for a layer in the composition.
 */
package com.lansosdk.box;

/** How a layer is sized in the composition. */
public enum LSOScaleType {
    ORIGINAL,
    VIDEO_SCALE_TYPE,
    CROP_FILL_COMPOSITION
}
