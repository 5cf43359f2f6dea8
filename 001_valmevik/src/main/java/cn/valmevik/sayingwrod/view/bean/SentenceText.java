/*
 * Holds one caption line and passes it between components either through Java serialization or
 * through a Parcel. writeToParcel flattens the line, its style bean's four values and an optional
 * font path into a fixed sequence. The Parcel constructor, called by CREATOR, reads that sequence
 * back and fills the style bean in place. Only the font's path crosses the Parcel, and the reader
 * builds a new TextTypeFace from it.
 */
package cn.valmevik.sayingwrod.view.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One caption line: its text, timing and look. getTextStyleBean() never returns null.
 */
public class SentenceText implements Parcelable, Serializable {
    /**
     * Starts at 255 so a line built with the no-argument constructor is fully opaque; the style
     * bean carries its own alpha with the same default.
     */
    private int alpha = 255;
    private int textColor;
    private String content;
    private long startTime;
    private long endTime;
    private int textSize;
    /**
     * Created up front so the Parcel constructor can fill it through setters without a null check.
     */
    private TextStyleBean textStyleBean = new TextStyleBean();
    private TextTypeFace textTypeFace;

    public SentenceText() {
    }

    /**
     * Reads in the exact order writeToParcel writes; moving one read or write on either side
     * shifts every later value into the wrong field.
     */
    protected SentenceText(Parcel in) {
        alpha = in.readInt();
        textColor = in.readInt();
        content = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        textSize = in.readInt();
        textStyleBean.setAlpha(in.readInt());
        textStyleBean.setStrokeWidth(in.readInt());
        textStyleBean.setStrokeColor(in.readInt());
        textStyleBean.setProjectionColor(in.readInt());
        // Reads the presence flag: 1 means a font path follows, and any other value leaves
        // textTypeFace null without reading a string.
        if (in.readInt() == 1) {
            textTypeFace = new TextTypeFace(in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(alpha);
        dest.writeInt(textColor);
        dest.writeString(content);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(textSize);
        // Goes through the getter so that a null bean is written as a fresh one's values (alpha
        // 255, the rest 0) instead of throwing.
        TextStyleBean style = getTextStyleBean();
        dest.writeInt(style.getAlpha());
        dest.writeInt(style.getStrokeWidth());
        dest.writeInt(style.getStrokeColor());
        dest.writeInt(style.getProjectionColor());
        // Writes the presence flag first so the reader knows whether one more string follows.
        dest.writeInt(textTypeFace == null ? 0 : 1);
        if (textTypeFace != null) {
            dest.writeString(textTypeFace.getPath());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SentenceText> CREATOR = new Creator<SentenceText>() {
        @Override
        public SentenceText createFromParcel(Parcel in) {
            return new SentenceText(in);
        }

        @Override
        public SentenceText[] newArray(int size) {
            return new SentenceText[size];
        }
    };

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Created when missing (e.g. JSON holding null), so callers may use it straight away.
     */
    public TextStyleBean getTextStyleBean() {
        if (textStyleBean == null) {
            textStyleBean = new TextStyleBean();
        }
        return textStyleBean;
    }

    public TextTypeFace getTextTypeFace() {
        return textTypeFace;
    }
}
