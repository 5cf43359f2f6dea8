/*
 * An enum whose only value, NONE, is the sole matting type that can be chosen.
 */
package com.lansosdk.box;

public enum LSOAIMattingType {
    NONE
}
