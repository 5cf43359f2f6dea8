/*
 * Text asset whose placement comes from its "ui" object: the constructor turns the "a", "p", "s"
 * and "r" values into mMatrix and its inverse, then builds an SXTextCanvas from the whole asset
 * JSON with the current typeface and text. drawText paints that canvas under mMatrix and, when
 * "editSize" was given, outlines that box in the same transformed space.
 */
package cn.valmevik.sayingwrod.bean.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.shixing.sxvideoengine.SXTextCanvas;

import org.json.JSONException;
import org.json.JSONObject;

public class TextUiModel2 extends TextUiModel {
    protected Rect mEditSize;

    public TextUiModel2(String assetPath, JSONObject jsonObject, Bitmap bitmap, Size videoSize, AssetsModel assetsModel) throws JSONException {
        super(assetPath, jsonObject, bitmap, videoSize, assetsModel);
        JSONObject ui = jsonObject.getJSONObject("ui");
        int[] pivotPoint = getIntArray(ui.getJSONArray("p"));
        int[] position = getIntArray(ui.getJSONArray("a"));
        int rotation = ui.getInt("r");
        float[] scale = getFloatArray(ui.getJSONArray("s"));
        // The value is not kept, but getDouble still throws JSONException when "t" is missing or
        // not numeric.
        ui.getDouble("t");
        AffineTransform affineTransform = new AffineTransform();
        affineTransform.set(new PointF(position[0], position[1]), new PointF(pivotPoint[0], pivotPoint[1]), new PointF(scale[0], scale[1]), (float) Math.toRadians(rotation));
        mMatrix = affineTransform.getMatrix();
        mInverseMatrix = new Matrix();
        // If mMatrix cannot be inverted, for instance with a zero scale, invert returns false and
        // mInverseMatrix stays the identity matrix it was created as.
        mMatrix.invert(mInverseMatrix);
        if (ui.has("editSize")) {
            int[] size = getIntArray(ui.getJSONArray("editSize"));
            mEditSize = new Rect(0, 0, size[0], size[1]);
        }
        mTextCanvas = new SXTextCanvas(jsonObject.toString(), 2);
        Typeface typeface = getTypeface();
        mTextCanvas.setFont(typeface);
        mTextCanvas.setContent(text);
    }

    @Override
    protected void drawText(Canvas canvas) {
        // save and restore keep the concat from affecting anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.concat(mMatrix);
        mTextCanvas.draw(canvas);
        // editSize is optional in the template
        if (mEditSize != null) {
            canvas.drawRect(mEditSize, mRectPaint);
        }
        canvas.restore();
    }
}
