/*
 * Serializable holder of one text together with its DubBean and Audio, plus speed and intonation
 * values that both start at DEFAULT.
 */
package cn.valmevik.sayingwrod.bean;

import cn.valmevik.sayingwrod.http.bean.DubBean;
import cn.valmevik.sayingwrod.util.audio.mix.Audio;

import java.io.Serializable;

public class TextDubBean implements Serializable {
    /**
     * Shared starting value of 0.5 for both speed and intonation; changing it shifts the default
     * for both.
     */
    public static final float DEFAULT = 0.5f;

    private static final long serialVersionUID = 8130459823931201675L;
    /**
     * Java serialization of this bean also writes dub and audio, so their classes must be
     * Serializable whenever these fields are non-null.
     */
    private DubBean dub;
    private String text;
    private Audio audio;

    /**
     * Public fields that also have getters and setters, so they can be written either way.
     */
    public float speed = DEFAULT;
    public float intonation = DEFAULT;

    public DubBean getDub() {
        return dub;
    }

    public void setDub(DubBean dub) {
        this.dub = dub;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getIntonation() {
        return intonation;
    }

    public void setIntonation(float intonation) {
        this.intonation = intonation;
    }
}
