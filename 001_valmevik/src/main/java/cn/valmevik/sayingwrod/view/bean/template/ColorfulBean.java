/*
 * CommonConfigAdapterBean with a description and a selected flag. Every other adapter query
 * returns a fixed answer: no image, and never VIP, extra, more or clear. desc has no setter in
 * this class, so getDesc returns whatever the field already holds.
 */
package cn.valmevik.sayingwrod.view.bean.template;

import cn.valmevik.sayingwrod.bean.CommonConfigAdapterBean;

public class ColorfulBean implements CommonConfigAdapterBean {
    private boolean selected;
    private String desc;

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public Object imgRes() {
        return null;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isExtra() {
        return false;
    }

    @Override
    public boolean isMore() {
        return false;
    }

    @Override
    public boolean isClear() {
        return false;
    }
}
