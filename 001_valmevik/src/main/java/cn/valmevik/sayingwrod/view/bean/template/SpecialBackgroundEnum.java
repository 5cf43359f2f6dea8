/*
 * def carries a selected flag shared by every list that holds it. getLoopGroup hands out a fresh
 * list holding only def, which the caller may modify.
 */
package cn.valmevik.sayingwrod.view.bean.template;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Special background animations; def is none.
 */
public enum SpecialBackgroundEnum {
    def;

    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public static List<SpecialBackgroundEnum> getLoopGroup() {
        return new ArrayList<>(Arrays.asList(def));
    }
}
