/*
 * MediaUiModel subclass whose constructor passes all four arguments straight through and adds no
 * behavior.
 */
package cn.valmevik.sayingwrod.bean.video;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUiModel1 extends MediaUiModel {

    public MediaUiModel1(String assetPath, JSONObject jsonObject, Size videoSize, AssetsModel assetsModel) throws JSONException {
        super(assetPath, jsonObject, videoSize, assetsModel);
    }
}
