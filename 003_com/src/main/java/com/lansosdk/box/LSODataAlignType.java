/*
 * A plain enum: TOP, BOTTOM and CENTER carry no data of their own.
 */
package com.lansosdk.box;

/** Which rows of a taller read-back the data output keeps. */
public enum LSODataAlignType {
    TOP,
    BOTTOM,
    CENTER
}
