/*
 * Hosts a full-size TextureView and drives one LSOCameraRunnable from its surface callbacks. When
 * the surface appears, a runnable of that size gets the surface and starts; size changes go to
 * setSurface; when the surface is destroyed the runnable is released and dropped along with
 * bgPath. render is null before the surface exists and after it goes away, so subclasses must
 * check it.
 */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.lansosdk.box.LSOCameraRunnable;

/**
 * The camera view: a TextureView whose surface, once there, gets an LSOCameraRunnable of the view's size, started on
 * it; a new size is passed on, and the runnable is released with the surface. Subclasses reach it as render.
 */
public class LSOCamera extends FrameLayout implements TextureView.SurfaceTextureListener {
    protected LSOCameraRunnable render;
    protected String bgPath;

    public LSOCamera(Context context) {
        super(context);
        addTextureView(context);
    }

    public LSOCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextureView(context);
    }

    public LSOCamera(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextureView(context);
    }

    public LSOCamera(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addTextureView(context);
    }

    /**
     * Every constructor calls this, so the view always has its TextureView; MATCH_PARENT gives the
     * surface the view's size.
     */
    private void addTextureView(Context context) {
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isRunning() {
        return render != null && render.isRunning();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A new runnable is made each time the surface appears, matching the release on destroy.
        render = new LSOCameraRunnable(getContext(), width, height);
        render.setDisplaySurface(surface, width, height);
        render.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (render != null) {
            // Ignored before the first surface, while render is still null.
            render.setSurface(width, height, surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (render != null) {
            render.release();
            render = null;
        }
        bgPath = null;
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
