/*
 * Records background and foreground VideoBackground entries, a dissolution map id, the old and new
 * DissovleEnum values, and a blur value, all as public fields.
 */
package cn.valmevik.sayingwrod.bean;

import cn.valmevik.sayingwrod.view.bean.VideoBackground;
import cn.valmevik.sayingwrod.view.bean.template.DissovleEnum;

public class KSongBgDissolutionMapSaveEntity {

    public VideoBackground bgEntity;
    public VideoBackground fgEntity;
    public int dissolutionMapId;

    public DissovleEnum oldDissovleEnum;
    public DissovleEnum newDissovleEnum;
    /**
     * Defaults to 1 rather than 0.
     */
    public float blurType = 1f;


    /**
     * Sets background and foreground together; setBgEntity below changes only the background.
     */
    public void setFgEntity(VideoBackground bgEntity, VideoBackground fgEntity) {
        this.bgEntity = bgEntity;
        this.fgEntity = fgEntity;
    }

    public void setBgEntity(VideoBackground bgEntity) {
        this.bgEntity = bgEntity;
    }
}
