/*
 * Carries an int position and a BaseAssetBean, both set by the constructor and replaceable through
 * setters.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.bean.video.BaseAssetBean;

public class RemoveThumbEvent {

    /**
     * Nothing range-checks the position, so receivers must test it against their own list before
     * using it.
     */
    private int position;
    private BaseAssetBean assetBean;

    public RemoveThumbEvent(int position, BaseAssetBean assetBean) {
        this.position = position;
        this.assetBean = assetBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public BaseAssetBean getAssetBean() {
        return assetBean;
    }

    public void setAssetBean(BaseAssetBean assetBean) {
        this.assetBean = assetBean;
    }
}
