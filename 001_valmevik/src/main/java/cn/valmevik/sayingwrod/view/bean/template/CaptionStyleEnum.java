/*
 * Caption styles, each constant carrying a mutable selected flag. The constants are shared
 * process-wide, so a flag set anywhere is seen everywhere.
 */
package cn.valmevik.sayingwrod.view.bean.template;

public enum CaptionStyleEnum {
    Caption_clear,
    Caption_fire,
    Caption_note,
    Caption_twoline,
    Caption_vertical,
    Caption_effect1,
    Caption_effect2,
    Caption_effect3,
    Caption_effect4,
    Caption_effect5,
    Caption_effect6,
    Caption_effect7,
    Caption_effect8;

    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
