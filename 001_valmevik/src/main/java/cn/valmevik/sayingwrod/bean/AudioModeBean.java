/*
 * Carries one public audio on/off flag, fixed at construction.
 */
package cn.valmevik.sayingwrod.bean;

public class AudioModeBean {
    public boolean isAudioOpen = false;

    public AudioModeBean(boolean isAudioOpen) {
        this.isAudioOpen = isAudioOpen;
    }
}
