/*
 * Extends the subtitle-edit object with the music's duration, font, title events, lyric lines,
 * caption style and recommend flag, each set through its setter.
 */
package cn.valmevik.sayingwrod.view.bean;

import cn.valmevik.sayingwrod.bean.event.AddTitleEvent;
import cn.valmevik.sayingwrod.ui.model.CaptionAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * A music video: the audio with its title layers and lyric lines.
 */
public class MusicSubEditVideoObject extends SubEditVideoObject {
    private long duration;
    private TextTypeFace textTypeFace;
    private List<AddTitleEvent> addTitleEvents = new ArrayList<>();
    private List<SentenceText> sentenceList;
    private CaptionAttr captionStyleEnum;
    private boolean recommendMusic;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTextTypeFace(TextTypeFace textTypeFace) {
        this.textTypeFace = textTypeFace;
    }

    public List<AddTitleEvent> getAddTitleEvents() {
        // Rebuilds the list when it is null, for example when saved draft JSON held null. Callers
        // can then add to the returned list directly, and their additions stay in this object.
        if (addTitleEvents == null) {
            addTitleEvents = new ArrayList<>();
        }
        return addTitleEvents;
    }

    public void setSentenceList(List<SentenceText> sentenceList) {
        this.sentenceList = sentenceList;
    }

    public void setCaptionStyleEnum(CaptionAttr captionStyleEnum) {
        this.captionStyleEnum = captionStyleEnum;
    }

    public void setRecommendMusic(boolean recommendMusic) {
        this.recommendMusic = recommendMusic;
    }
}
