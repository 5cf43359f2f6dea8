/*
 * Holds one int transparency, which stays 0 until the public field is assigned.
 */
package cn.valmevik.sayingwrod.bean.event;

public class LyricsTransparencyEvent {

    public int transparency;//歌词透明度

    public LyricsTransparencyEvent() {
    }
}
