/*
 * Three wave colours, each carrying mutable selected and vip flags. The flags live on the shared
 * enum constants, so setting one affects every user of that colour.
 */
package cn.valmevik.sayingwrod.view.bean.template;

public enum WaveColorEnum {
    color_clear,
    color_1,
    color_2;

    private boolean selected;
    private boolean vip;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }
}
