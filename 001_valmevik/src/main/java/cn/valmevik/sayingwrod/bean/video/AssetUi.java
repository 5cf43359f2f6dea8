/*
 * Abstract base that stores an asset path and an optional matting path, with helpers that turn
 * JSON arrays into primitive arrays.
 */
package cn.valmevik.sayingwrod.bean.video;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One asset of a template, as described by its JSON.
 */
public abstract class AssetUi {
    protected String assetPath;
    protected String mattingPath;

    AssetUi(String assetPath, JSONObject jsonObject, Size videoSize) {
        this.assetPath = assetPath;
    }

    public void setMattingPath(String path) {
        // mattingPath stays null until this is called.
        this.mattingPath = path;
    }

    int[] getIntArray(JSONArray array) {
        int[] values = new int[array.length()];
        for (int i = 0; i < values.length; i++) {
            // optInt yields 0 for a missing or non-numeric entry, so the result always has the
            // array's length.
            values[i] = array.optInt(i);
        }
        return values;
    }

    float[] getFloatArray(JSONArray array) {
        float[] values = new float[array.length()];
        for (int i = 0; i < values.length; i++) {
            // optDouble yields NaN for a non-numeric entry.
            values[i] = (float) array.optDouble(i);
        }
        return values;
    }
}
