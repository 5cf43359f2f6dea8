/*
 * VideoObject that also holds a screen ratio, exposed through a getter.
 */
package cn.valmevik.sayingwrod.view.bean;

import cn.valmevik.sayingwrod.view.bean.template.ScreenRatioEnum;

public class AnimVideoObject extends VideoObject {
    private ScreenRatioEnum screenRatioEnum;

    public ScreenRatioEnum getScreenRatioEnum() {
        return screenRatioEnum;
    }
}
