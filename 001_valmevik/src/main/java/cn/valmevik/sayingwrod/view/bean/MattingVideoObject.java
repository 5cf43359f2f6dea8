/*
 * VideoObject that keeps the matting theme handed to its constructor, which may be null.
 */
package cn.valmevik.sayingwrod.view.bean;

import cn.valmevik.sayingwrod.bean.MattingThemeConfigBean;

public class MattingVideoObject extends VideoObject {
    private MattingThemeConfigBean themeConfig;

    /**
     * @param themeConfig the matting theme, or null for none
     */
    public MattingVideoObject(MattingThemeConfigBean themeConfig) {
        this.themeConfig = themeConfig;
    }
}
