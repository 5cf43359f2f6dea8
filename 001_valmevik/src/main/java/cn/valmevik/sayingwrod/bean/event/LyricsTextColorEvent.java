/*
 * Holds one StyleEnum, which stays null until the public field is assigned.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.view.bean.template.StyleEnum;

public class LyricsTextColorEvent {

    public StyleEnum styleEnum;

    public LyricsTextColorEvent() {
    }
}
