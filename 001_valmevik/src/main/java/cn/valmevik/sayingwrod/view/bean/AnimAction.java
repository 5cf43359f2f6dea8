/*
 * Single-value enum whose constant carries a mutable selected flag. Each group method returns a
 * fresh list holding def that callers may modify. The constant is one shared object for the whole
 * process, so setSelected through any list is seen through every other list.
 */
package cn.valmevik.sayingwrod.view.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text animations; def is no animation.
 */
public enum AnimAction {
    def;

    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public static List<AnimAction> getInGroup() {
        return new ArrayList<>(Arrays.asList(def));
    }

    public static List<AnimAction> getOutGroup() {
        return new ArrayList<>(Arrays.asList(def));
    }

    public static List<AnimAction> getLoopGroup() {
        return new ArrayList<>(Arrays.asList(def));
    }
}
