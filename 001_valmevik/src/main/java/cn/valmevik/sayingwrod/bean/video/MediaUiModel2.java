/*
 * MediaUiModel subclass whose constructor passes every argument through unchanged; it declares
 * nothing else.
 */
package cn.valmevik.sayingwrod.bean.video;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUiModel2 extends MediaUiModel {

    public MediaUiModel2(String assetPath, JSONObject jsonObject, Size videoSize, AssetsModel assetsModel) throws JSONException {
        super(assetPath, jsonObject, videoSize, assetsModel);
    }
}
