/*
 * Holds one TitleColorEnum shadowColor, which stays null until assigned after construction.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.view.bean.template.TitleColorEnum;

public class LyricsShadowEvent {

    public TitleColorEnum shadowColor;

    public LyricsShadowEvent() {
    }
}
