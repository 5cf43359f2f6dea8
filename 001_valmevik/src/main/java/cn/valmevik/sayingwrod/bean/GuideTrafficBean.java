/*
 * Carries an audio on/off flag together with link and icon strings, all assigned in the
 * constructor as public fields.
 */
package cn.valmevik.sayingwrod.bean;

public class GuideTrafficBean {
    public boolean isAudioOpen = false;
    public String link;
    public String icon;
    public GuideTrafficBean(boolean isAudioOpen,String link,String icon) {
        this.isAudioOpen = isAudioOpen;
        this.link = link;
        this.icon = icon;
    }
}
