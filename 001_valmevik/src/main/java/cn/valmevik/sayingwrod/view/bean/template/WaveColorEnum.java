package cn.valmevik.sayingwrod.view.bean.template;

public enum WaveColorEnum {
    color_clear,
    color_1;

    private boolean selected;
    private boolean vip;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
