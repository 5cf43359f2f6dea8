/*
 * Abstract text asset built on AssetUi. It keeps a forward and an inverse Matrix, an SXTextCanvas,
 * the text and an outline paint, and leaves the drawing to subclasses through drawText.
 */
package cn.valmevik.sayingwrod.bean.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.shixing.sxvideoengine.SXTextCanvas;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text asset drawn through an SXTextCanvas; subclasses set the matrix and the canvas.
 */
public abstract class TextUiModel extends AssetUi {
    /**
     * Both matrices start as identity until a subclass sets them; mTextCanvas stays null until a
     * subclass assigns it.
     */
    protected Matrix mMatrix = new Matrix();
    protected Matrix mInverseMatrix = new Matrix();
    protected SXTextCanvas mTextCanvas;
    protected String text;
    protected Paint mRectPaint;

    public TextUiModel(String assetPath, JSONObject jsonObject, Bitmap bitmap, Size videoSize, AssetsModel assetsModel) throws JSONException {
        super(assetPath, jsonObject, videoSize);
        mRectPaint = new Paint();
        // STROKE makes shapes drawn with this paint outlines rather than fills.
        mRectPaint.setStyle(Paint.Style.STROKE);
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    protected abstract void drawText(Canvas canvas);
}
