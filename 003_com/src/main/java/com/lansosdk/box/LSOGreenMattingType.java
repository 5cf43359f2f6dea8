/*
 * Says whether green matting is on; LSOCamLayer stores null as NONE.
 */
package com.lansosdk.box;

public enum LSOGreenMattingType {
    NONE,
    GREEN_MATTING
}
