/*
 * Keeps a layer's size and time state. The source size is fixed, and setScaleType recomputes the
 * shown size from the composition size whenever either changes. updateTimeUs feeds in the
 * composition time, which isVisible checks against the maximum duration, and release hides the
 * layer for good. The latch lets a caller thread wait until the render thread calls onAdded.
 */
package com.lansosdk.box;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A layer of the camera composition: its source and shown size, scale type, time, duration, looping, volume, matting
 * settings and visibility. The GL drawing of the SDK is not here (the GL parts are stand-ins), so draw() draws nothing.
 */
public class LSOCamLayer implements ILayerInterface {
    public OnLayerTextureOutListener textureOutListener;
    public int sourceWidth;
    public int sourceHeight;
    public int layerWidth;
    public int layerHeight;

    /**
     * These stay zero until setCompositionSize is called, and while they are zero setScaleType
     * falls back to the source size.
     */
    int compWidth;
    int compHeight;
    int surfaceWidth;
    int surfaceHeight;
    LSOScaleType scaleType = LSOScaleType.ORIGINAL;
    Context context;
    long maxDurationUs = Long.MAX_VALUE;
    long currentTimeUs;
    LSOGreenMattingType greenMattingType = LSOGreenMattingType.NONE;
    int greenMattingLevel;
    boolean looping;
    float audioVolume = 1.0f;
    boolean paused;
    boolean released;
    private final CountDownLatch added = new CountDownLatch(1);

    LSOCamLayer(int sourceWidth, int sourceHeight) {
        this.sourceWidth = layerWidth = sourceWidth;
        this.sourceHeight = layerHeight = sourceHeight;
    }

    public void setCompositionSize(int compWidth, int compHeight, int surfaceWidth, int surfaceHeight) {
        this.compWidth = compWidth;
        this.compHeight = compHeight;
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        // Reapplying the current type makes the layer size follow the new composition.
        setScaleType(scaleType);
    }

    public void updateCompSize(int compWidth, int compHeight, int surfaceWidth, int surfaceHeight) {
        setCompositionSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
    }

    /** ORIGINAL keeps the source size, VIDEO_SCALE_TYPE fits it inside the composition, CROP_FILL_COMPOSITION fills it. */
    public void setScaleType(LSOScaleType type) {
        scaleType = type;
        if (type == LSOScaleType.CROP_FILL_COMPOSITION && compWidth > 0) {
            // The composition size is taken as it is, without keeping the source's aspect ratio.
            layerWidth = compWidth;
            layerHeight = compHeight;
        } else if (type == LSOScaleType.VIDEO_SCALE_TYPE && compWidth > 0 && sourceWidth > 0 && sourceHeight > 0) {
            // The smaller ratio fits the whole source: 1280x720 in a 720x1280 composition gives
            // min(0.5625, 1.78), so 720x405.
            float scale = Math.min((float) compWidth / sourceWidth, (float) compHeight / sourceHeight);
            layerWidth = Math.round(sourceWidth * scale);
            layerHeight = Math.round(sourceHeight * scale);
        } else {
            layerWidth = sourceWidth;
            layerHeight = sourceHeight;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMaxDurationUs(long durationUs) {
        maxDurationUs = durationUs;
    }

    public void setLayerDuration(long durationUs) {
        setMaxDurationUs(durationUs);
    }

    public void setGreenMattingType(LSOGreenMattingType type) {
        // null is stored as NONE, so the field is never null.
        greenMattingType = type == null ? LSOGreenMattingType.NONE : type;
    }

    public void setGreenMattingLevel(int level) {
        greenMattingLevel = level;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setAudioVolume(float volume) {
        audioVolume = volume;
    }

    public float getAudioVolume() {
        return audioVolume;
    }

    /** Shown while the composition time is inside the layer's duration. */
    public boolean isVisible() {
        // With the default maximum of Long.MAX_VALUE, the layer stays visible until it is
        // released.
        return !released && currentTimeUs <= maxDurationUs;
    }

    public boolean getTouchEnable() {
        return true;
    }

    public int getLayerType() {
        return 0;
    }

    /** The layer's rectangle in the view, centred. */
    public LSORect getCurrentRectInView() {
        // Composition units are scaled to surface pixels, with a scale of 1 when no composition is
        // set. For example, a 720x405 layer in a 720x1280 composition on a 1080x1920 surface
        // scales by 1.5 to 1080x607.5, offset 0 across and 656.25 down.
        float sx = compWidth > 0 ? (float) surfaceWidth / compWidth : 1f;
        float sy = compHeight > 0 ? (float) surfaceHeight / compHeight : 1f;
        float w = layerWidth * sx, h = layerHeight * sy;
        return new LSORect((surfaceWidth - w) / 2, (surfaceHeight - h) / 2, w, h);
    }

    public void updateTimeUs(long timeUs) {
        // While paused, the time stays frozen, so isVisible keeps giving the same answer.
        if (!paused) {
            currentTimeUs = timeUs;
        }
    }

    public void updateTexture() {
    }

    public void draw() {
    }

    public void beginPictureDraw() {
    }

    public void endPictureDraw() {
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    void release() {
        released = true;
    }

    void onAdded() {
        // The latch counts down only once; later calls change nothing, and every waitForAdded
        // after the first call returns at once.
        added.countDown();
    }

    /** Blocks until the render thread has added the layer (at most 3 s). */
    public void waitForAdded() {
        try {
            // The result of await is not checked, so after 3 s this returns the same way whether
            // or not the layer was added; on interruption, the interrupt flag is set again.
            added.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
