/*
 * Forwards open, release, switch, flash, focus and zoom calls to a CameraLayer device, and stores
 * the matting, beauty, filter and protect-rect settings in fields. The size is chosen late: setup
 * and prepare read different static CameraSizeConfig fields and pass them to useSize, which fills
 * the camera, preview and source dimensions and reapplies the scale type. One of them must
 * therefore run before any size is read. The constructor sizes the layer only to the composition,
 * and release frees the base layer before the device.
 */
package com.lansosdk.box;

import android.content.Context;
import android.os.Handler;

import com.lansosdk.LanSongFilter.LanSongFilter;

/**
 * The camera layer: opens the camera device (CameraLayer) at the configured preview size and keeps the camera
 * settings (flash, zoom, matting, beauty, filter). setup/openCamera are LSOCameraRunnable's words, prepare/startPreview
 * LSOCameraLiveRunnable's; each reads its own CameraSizeConfig field.
 */
public class CameraCaptureLayer extends LSOCamLayer {
    /**
     * The preview sizes are the camera size with its sides swapped. All four stay 0 until setup or
     * prepare runs.
     */
    public int previewWidth;
    public int previewHeight;
    public int cameraWidth;
    public int cameraHeight;

    private final CameraLayer device;
    private OnCameraChangedListener cameraChangedListener;
    private LSOAIMattingType aiMattingType = LSOAIMattingType.NONE;
    float beautyLevel;
    LanSongFilter filter;
    LSORect protectRect;

    public CameraCaptureLayer(Context context, Handler handler, int compWidth, int compHeight, boolean frontCamera, int frameRate) {
        super(compWidth, compHeight);
        this.context = context;
        device = new CameraLayer(frontCamera);
    }

    /**
     * A null type falls back to TYPE_720P. For example, a size with width 1280 and height 720
     * gives a 1280x720 camera, while preview and source become 720x1280. Calling setScaleType with
     * the current scaleType recomputes the scaling for the new source size.
     */
    private void useSize(LSOCameraSizeType type) {
        LSOCameraSizeType size = type == null ? LSOCameraSizeType.TYPE_720P : type;
        cameraWidth = size.width;
        cameraHeight = size.height;
        previewWidth = size.height;
        previewHeight = size.width;
        sourceWidth = previewWidth;
        sourceHeight = previewHeight;
        setScaleType(scaleType);
    }

    public void setup() {
        useSize(CameraSizeConfig.sizeType);
    }

    public void prepare() {
        useSize(CameraSizeConfig.cameraSize);
    }

    /**
     * openCamera and startPreview both call device.open() and return its result unchanged.
     */
    public boolean openCamera() {
        return device.open();
    }

    public boolean startPreview() {
        return device.open();
    }

    public boolean isCameraOpened() {
        return device.isOpened();
    }

    public void releaseCamera() {
        device.release();
    }

    /**
     * The listener is told the new facing after the switch, and is skipped when none is set.
     */
    public void switchCamera() {
        device.switchCamera();
        if (cameraChangedListener != null) {
            cameraChangedListener.onCameraChanged(device.isFront());
        }
    }

    public boolean isFrontCamera() {
        return device.isFront();
    }

    /**
     * Reads the current flash state and sets the opposite; switchFlash does the same.
     */
    public void toggleFlash() {
        device.setFlash(!device.isFlashOn());
    }

    public void switchFlash() {
        toggleFlash();
    }

    public void focus(int x, int y) {
        device.focus(x, y);
    }

    public int getZoomLevel() {
        return device.getZoom();
    }

    public void setZoomLevel(int zoom) {
        device.setZoom(zoom);
    }

    /**
     * getZoom and setZoom are aliases of the level methods and reach the device the same way.
     */
    public int getZoom() {
        return getZoomLevel();
    }

    public void setZoom(int zoom) {
        setZoomLevel(zoom);
    }

    public LSOGreenMattingType getMattingType() {
        return greenMattingType;
    }

    public int getGreenMattingLevel() {
        return greenMattingLevel;
    }

    /**
     * greenMattingType comes from the base class, and any value other than NONE counts as green
     * matting.
     */
    public boolean isGreenMatting() {
        return greenMattingType != LSOGreenMattingType.NONE;
    }

    public LSOAIMattingType getAIMattingType() {
        return aiMattingType;
    }

    /**
     * A null type is stored as NONE, so getAIMattingType never returns null.
     */
    public void setAIMatting(LSOAIMattingType type, boolean fastMode) {
        aiMattingType = type == null ? LSOAIMattingType.NONE : type;
    }

    /**
     * Passes allScreen on as setAIMatting's second argument.
     */
    public void setAIMattingType(LSOAIMattingType type, boolean allScreen) {
        setAIMatting(type, allScreen);
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setFilter(LanSongFilter filter) {
        this.filter = filter;
    }

    /**
     * Clears the filter only when the same instance is passed (compared with ==); any other filter
     * leaves the current one in place.
     */
    public void removeFilter(LanSongFilter filter) {
        if (this.filter == filter) {
            this.filter = null;
        }
    }

    /**
     * Each call replaces the rectangle with a new LSORect built from x, y, width and height in
     * that order.
     */
    public void setGreenMattingProtectRect(float x, float y, float width, float height) {
        protectRect = new LSORect(x, y, width, height);
    }

    public void setCameraChangedListener(OnCameraChangedListener listener) {
        cameraChangedListener = listener;
    }

    @Override
    void release() {
        super.release();
        device.release();
    }
}
