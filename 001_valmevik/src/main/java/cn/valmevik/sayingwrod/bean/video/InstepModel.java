/*
 * Reads a template's JSON description into media paths, a duration and a camera area in one
 * constructor pass; afterwards the fields are only read through getters. Paths join the template
 * directory jsonDir with fixed names: the music file sits directly under it, while the video and
 * image come from the "assets" list under the assets folder. When several assets carry a "ui"
 * object, the last one read wins.
 */
package cn.valmevik.sayingwrod.bean.video;

import com.orhanobut.logger.Logger;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstepModel implements Serializable {

    private String videoPath;
    private String musicPath;
    private String imagePath;
    private int videoWidth;
    private int videoHeight;
    private int duration;
    private final String ASSETS = "/assets/";

    private int cameraX;
    private int cameraY;
    private int cameraWidth;
    private int cameraHeight;

    public String getVideoPath() {
        return videoPath;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getDuration() {
        return duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getCameraX() {
        return cameraX;
    }

    public int getCameraY() {
        return cameraY;
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    public InstepModel(String jsonDir, JSONObject jsonObject) {
        int fps = jsonObject.optInt("fps");
        musicPath = jsonDir + "/bj.mp3";

        // The JSON must include an "assets" array, because optJSONArray returns null when the key
        // is missing and the loop reads its length.
        JSONArray assets = jsonObject.optJSONArray("assets");

        for (int i = 0; i < assets.length(); i++) {
            JSONObject asset = assets.optJSONObject(i);

            String uiExtra = asset.optString("ui_extra");

            if ("color".equals(uiExtra)) { //视频
                videoPath = jsonDir + ASSETS + asset.optString("name");
                JSONArray videoSize = asset.optJSONArray("size");
                videoWidth = videoSize.optInt(0);
                videoHeight = videoSize.optInt(1);
            } else if ("maskimage".equals(uiExtra)) { //遮挡
                imagePath = jsonDir + ASSETS + asset.optString("name");
            }

            JSONObject ui = asset.optJSONObject("ui");
            if (ui != null) {
                try {
                    // Integer division by fps: a "duration" of 250 at 25 fps gives 10. An fps of 0
                    // throws ArithmeticException, caught below, and leaves duration and the camera
                    // area unchanged; a missing "area" throws only after duration is already set.
                    duration = ui.optInt("duration") / fps;

                    JSONArray cameraSize = ui.optJSONArray("area");
                    cameraX = cameraSize.optInt(0);
                    cameraY = cameraSize.optInt(1);
                    cameraWidth = cameraSize.optInt(2);
                    cameraHeight = cameraSize.optInt(3);

                } catch (Exception e) {

                    Logger.e("模板不属于合拍模板");
                }
            }
        }
    }
}
