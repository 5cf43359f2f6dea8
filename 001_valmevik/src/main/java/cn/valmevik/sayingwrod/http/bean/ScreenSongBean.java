/*
 * Read-only song data: a name, a local path, a duration, a crop flag with start and end times, and
 * a SentenceText list. Nothing in this class assigns the fields.
 */
package cn.valmevik.sayingwrod.http.bean;

import cn.valmevik.sayingwrod.view.bean.SentenceText;

import java.io.Serializable;
import java.util.List;

/**
 * A picked song handed over as the Serializable intent extra "musicData".
 */
public class ScreenSongBean implements Serializable {
    private String name;
    private String localPath;
    private long duration;
    private boolean cropAudio;
    private long cropStartTime;
    private long cropEndTime;
    /**
     * Java serialization writes this list along with the bean, so each element's class must be
     * Serializable, or writing fails with NotSerializableException.
     */
    private List<SentenceText> sentenceTexts;

    public String getName() {
        return name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isCropAudio() {
        return cropAudio;
    }

    public long getCropStartTime() {
        return cropStartTime;
    }

    public long getCropEndTime() {
        return cropEndTime;
    }

    public List<SentenceText> getSentenceTexts() {
        return sentenceTexts;
    }
}
