/*
 * Describes one audio track: whether it is dubbed, its file path and name, and its dub settings.
 * All four values are set together in the constructor and can be replaced later through setters.
 * Because the class is Serializable, a non-null TextDubBean stored here must also be serializable
 * for writing to succeed.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class AudioBean implements Serializable {

    /**
     * A fixed ID keeps saved instances readable after compatible class changes.
     */
    private static final long serialVersionUID = 3515935859745705628L;

    //是否配音
    private boolean isDub;
    //音频路径
    private String audioPath;
    //音频名称
    private String audioName;
    //配音bean
    private TextDubBean dubBean;

    /**
     * The dub flag comes first, and the TextDubBean may be passed as null when the track is not
     * dubbed.
     */
    public AudioBean(boolean dub, String audioPath, String audioName, TextDubBean dubBean) {
        isDub = dub;
        this.audioPath = audioPath;
        this.audioName = audioName;
        this.dubBean = dubBean;
    }

    public boolean isDub() {
        return isDub;
    }

    public void setDub(boolean dub) {
        isDub = dub;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public TextDubBean getDubBean() {
        return dubBean;
    }

    public void setDubBean(TextDubBean dubBean) {
        this.dubBean = dubBean;
    }

}
