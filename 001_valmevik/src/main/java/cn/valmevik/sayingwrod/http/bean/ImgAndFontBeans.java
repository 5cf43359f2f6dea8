/*
 * Pairs a ResourceBean list with a FontBean list. Both getters return the stored lists themselves,
 * which are null when unassigned.
 */
package cn.valmevik.sayingwrod.http.bean;

import java.util.List;

/**
 * Background pictures and fonts offered by the text panels.
 */
public class ImgAndFontBeans {
    private List<ResourceBean> imgs;
    private List<FontBean> fonts;

    public List<ResourceBean> getImgs() {
        return imgs;
    }

    public List<FontBean> getFonts() {
        return fonts;
    }
}
