/*
 * The fields are static and mutable, so a change here is seen by every runnable that reads them
 * afterwards; both start at 720P.
 */
package com.lansosdk.box;

/** Camera preview size shared by every runnable: sizeType for LSOCameraRunnable, cameraSize for LSOCameraLiveRunnable. */
public class CameraSizeConfig {
    public static LSOCameraSizeType sizeType = LSOCameraSizeType.TYPE_720P;
    public static LSOCameraSizeType cameraSize = LSOCameraSizeType.TYPE_720P;
}
