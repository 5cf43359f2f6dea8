/*
 * Carries one result as three values that the constructor sets together: a list of DetectionData,
 * styled text held in a SpannableStringBuilder, and a flag read through isSetSpan(). Each value
 * can be replaced later through its own setter.
 */
package cn.valmevik.sayingwrod.bean;

import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.List;

public class WordResultBean implements Serializable {
    private boolean isSetSpan;
    public WordResultBean(List<DetectionData> list,SpannableStringBuilder style,boolean isSetSpan){
        this.list = list;
        this.style =style;
        this.isSetSpan = isSetSpan;
    }
    /**
     * 序列化Id
     */
    private static final long serialVersionUID = -7400738143510862214L;
    private List<DetectionData> list;
    private SpannableStringBuilder style;


    public List<DetectionData> getList() {
        return list;
    }

    public void setList(List<DetectionData> list) {
        this.list = list;
    }

    public SpannableStringBuilder getStyle() {
        return style;
    }

    public void setStyle(SpannableStringBuilder style) {
        this.style = style;
    }

    public boolean isSetSpan() {
        return isSetSpan;
    }

    /**
     * The setter takes the getter name isSetSpan() without its "is" prefix, so the flag is written
     * through setSetSpan.
     */
    public void setSetSpan(boolean setSpan) {
        isSetSpan = setSpan;
    }
}
