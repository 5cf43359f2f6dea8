/*
 * Carries a foreground path, a video path and a video mask path, together with a rotation, a
 * centre point and a scale, through plain getters and setters, and can be passed by Java
 * serialization.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.view.bean.BgPoint;

import java.io.Serializable;

public class Mv3DEvent implements Serializable {

    private String fgPath;
    private String videoPath;
    private String videoMaskPath;
    /**
     * None of these fields has an initializer, so scale reads 0 and center reads null until their
     * setters are called.
     */
    private float degree;
    private BgPoint center;
    private float scale;

    public float getDegree() {
        return degree;
    }

    public BgPoint getCenter() {
        return center;
    }

    public float getScale() {
        return scale;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public void setCenter(BgPoint center) {
        this.center = center;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getFgPath() {
        return fgPath;
    }

    public void setFgPath(String fgPath) {
        this.fgPath = fgPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoMaskPath() {
        return videoMaskPath;
    }

    public void setVideoMaskPath(String videoMaskPath) {
        this.videoMaskPath = videoMaskPath;
    }
}
