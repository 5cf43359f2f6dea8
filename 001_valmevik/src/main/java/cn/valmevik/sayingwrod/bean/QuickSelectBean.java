/*
 * Selectable option with a display name, a long range value and enable and selected flags, exposed
 * to list code through the CommonConfigAdapterBean interface.
 */
package cn.valmevik.sayingwrod.bean;

public class QuickSelectBean implements CommonConfigAdapterBean {

    private boolean enable;
    /**
     * Stored as a long; no unit is fixed here.
     */
    private long range;
    private String showName;
    private boolean selected;

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }

    public void setRange(long range) {
        this.range = range;
    }

    public long getRange() {
        return range;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Supplies no image, so any caller of imgRes gets null and must handle it.
     */
    @Override
    public Object imgRes() {
        return null;
    }

    /**
     * This flag and the three below it always return false, whatever the option's own enable or
     * selected state.
     */
    @Override
    public boolean isMore() {
        return false;
    }

    @Override
    public boolean isExtra() {
        return false;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isClear() {
        return false;
    }
}
