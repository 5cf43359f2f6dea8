/*
 * Base for image and video assets that parses placement values from the asset JSON and prepares
 * the paints used to draw them. The constructor reads "p", "a", "s", "r" and "t" with org.json's
 * throwing getters, so a missing or mistyped key aborts construction with JSONException.
 * notifyRedraw passes a redraw request on to the AssetsModel, and does nothing when none was
 * given.
 */
package cn.valmevik.sayingwrod.bean.video;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * support image and video assets
 */
public abstract class MediaUiModel extends AssetUi {

    protected RectF mRect;
    protected AssetsModel mAssetsModel;
    protected Bitmap mBitmap;

    protected int[] position;
    protected int[] anchor;
    protected float[] scale;

    protected double rotation;
    protected double transparent;

    protected Paint mInitPaint;
    protected Paint mPaint;
    protected Paint mTransparentPaint;

    MediaUiModel(String assetPath, JSONObject jsonObject, Size videoSize, AssetsModel assetsModel) throws JSONException {
        super(assetPath, jsonObject, videoSize);
        mAssetsModel = assetsModel;
        position = getIntArray(jsonObject.getJSONArray("p"));
        anchor = getIntArray(jsonObject.getJSONArray("a"));
        scale = getFloatArray(jsonObject.getJSONArray("s"));
        rotation = jsonObject.getDouble("r");
        transparent = jsonObject.getDouble("t");
        mInitPaint = new Paint();
        mInitPaint.setAntiAlias(true);
        mInitPaint.setFilterBitmap(true);
        mInitPaint.setAlpha(255);
        // mPaint starts as the same object as mInitPaint, so a change made through either shows in
        // both until mPaint is reassigned.
        mPaint = mInitPaint;
        mTransparentPaint = new Paint();
        mTransparentPaint.setAlpha(102);
    }

    @Override
    public void setMattingPath(String path) {

        super.setMattingPath(path);
    }

    public void notifyRedraw() {
        if (mAssetsModel != null) {
            mAssetsModel.notifyRedraw();
        }
    }
}
