/*
 * Holds a stroke color and width plus two booleans, isColor and isWidth, all public and unset at
 * construction.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.view.bean.template.LyricColorEntity;

public class LyricsStrokeEvent {

    public LyricColorEntity strokeColor;
    public int strokeWidth;
    public boolean isColor;
    public boolean isWidth;

    public LyricsStrokeEvent() {
    }
}
