/*
 * A process-wide frame rate setting, 20 by default, read and written statically.
 */
package com.lansosdk.box;

public class GlobalLayerConfig {
    public static int frameRate = 20;
}
