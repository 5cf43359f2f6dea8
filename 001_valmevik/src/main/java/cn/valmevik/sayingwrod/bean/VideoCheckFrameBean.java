/*
 * Serializable result for one checked frame: an integer conclusion type, frame and thumbnail URLs,
 * and a list of ReasonBean entries.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;
import java.util.List;

public class VideoCheckFrameBean implements Serializable {

    private static final long serialVersionUID = 429353270817420025L;
    private int conclusionType;
    private String frameUrl;
    private String frameThumbnailUrl;
    /**
     * The list is stored and returned as the same reference with no copy, so changes made through
     * getData show in this bean. It is null until set, and serializing the bean requires
     * ReasonBean to be Serializable.
     */
    private List<ReasonBean> data;

    public int getConclusionType() {
        return conclusionType;
    }

    public void setConclusionType(int conclusionType) {
        this.conclusionType = conclusionType;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public String getFrameThumbnailUrl() {
        return frameThumbnailUrl;
    }

    public void setFrameThumbnailUrl(String frameThumbnailUrl) {
        this.frameThumbnailUrl = frameThumbnailUrl;
    }

    public List<ReasonBean> getData() {
        return data;
    }

    public void setData(List<ReasonBean> data) {
        this.data = data;
    }
}
