/*
 * Holds two static callbacks, so every reader sees whichever value was assigned last.
 */
package com.lansosdk.box;

/** The render thread's entry for AI matting without an NPU, set while a runnable is running. */
public class AiMattingHolder {
    public static ShaderCallback shaderCallback;
    public static NpuFallbackCallback callback;
}
