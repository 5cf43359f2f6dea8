/*
 * Describes one text item as a SentenceText subclass. Text, font size, start and end times and
 * color live in the superclass and are reached through alias accessors. Stroke, projection and
 * alpha go into the superclass's text style bean. Layout, template, note and handwriting settings
 * live in fields here. The object can travel by Java serialization, which drops the transient
 * touch view and its index, or by Parcel, where writeToParcel and the Parcel constructor must keep
 * the same field order and any skipped field returns at its initializer value.
 */
package cn.valmevik.sayingwrod.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

import cn.valmevik.sayingwrod.bean.HandWritingBean;
import cn.valmevik.sayingwrod.bean.HandWritingConfigBean;
import cn.valmevik.sayingwrod.bean.NoteBean;
import cn.valmevik.sayingwrod.view.bean.BgPoint;
import cn.valmevik.sayingwrod.view.bean.SentenceText;
import cn.valmevik.sayingwrod.view.bean.template.TemplateExtraBean;
import cn.valmevik.sayingwrod.view.gestureView.TitleTouchView2;

import java.io.Serializable;

public class AddTitleEvent extends SentenceText implements Serializable, Parcelable {
    private int dazzlingTitleEffectId;
    /**
     * Public and mutable with no accessors; they start at 0, 0 and 360 and are the first values
     * written after the superclass state in writeToParcel.
     */
    public int dazzlingTitleTranslate=0;
    public int dazzlingTitleTranslate2=0;
    public int dazzlingTitleTranslate3=360;

    //手写效果
    private HandWritingBean handWritingPath;
    /**
     * The three handwriting fields are not parceled, so a copy rebuilt from a Parcel has null
     * handwriting path, effect and config.
     */
    private HandWritingBean handWritingEffect;
    private HandWritingConfigBean handWritingEffectConfig;

    //提示文字
    private String hint="请输入";

    //关联的TitleTouchView索引
    private transient int bindTouchViewIndex;
    //关联的素材
    private String bindActionView;
    //渐变字颜色
    private int[] gradientColors;
    //模板类型
    private String template;
    private String bitmap;
    /**
     * path is set only by the eight-argument constructor or setPath, and is parceled right after
     * duration.
     */
    private String path;
    //模板风格的附加参数
    private TemplateExtraBean extraBean;
    //缩放比例
    private float mScale;
    //角度
    private float degree;
    //中心点
    private BgPoint center;
    //touchView 不序列化
    private transient TitleTouchView2 titleTouchView;
    /**
     * lineSpace and multiLines are absent from the parcel sequence, so after unparceling they fall
     * back to 3 and 2; these initializers run after super(in).
     */
    private float lineSpace=3;
    private float linePaddingScale;
    private int multiLines=2;
    /**
     * Defaults to 0xffffffff, fully opaque white in ARGB; it is parceled with notePhantom and
     * noteSize at the very end of the sequence.
     */
    private int notePressColor=0xffffffff;
    private boolean notePhantom=true;
    private float noteSize=1;
    private int hintColor;
    private int align=1;
    /**
     * duration is its own field, separate from the start and end times kept in the superclass;
     * each constructor takes all three separately.
     */
    private long duration;
    //样式索引
    private String titleStyleEnum;
    //便签样式索引
    private NoteBean noteEnum;

    public float getLinePaddingScale() {
        return linePaddingScale;
    }

    public void setLinePaddingScale(float linePaddingScale) {
        this.linePaddingScale = linePaddingScale;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    @Override
    public int getAlpha(){
        return super.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        // Writes alpha to both the superclass and its text style bean so the two stay equal; a
        // null style bean would throw here.
        super.setAlpha(alpha);
        getTextStyleBean().setAlpha(alpha);
    }

    public HandWritingBean getHandWritingPath() {
        return handWritingPath;
    }

    public void setHandWritingPath(HandWritingBean handWritingPath) {
        this.handWritingPath = handWritingPath;
    }

    public HandWritingBean getHandWritingEffect() {
        return handWritingEffect;
    }

    public void setHandWritingEffect(HandWritingBean handWritingEffect) {
        this.handWritingEffect = handWritingEffect;
    }

    public HandWritingConfigBean getHandWritingEffectConfig() {
        return handWritingEffectConfig;
    }

    public void setHandWritingEffectConfig(HandWritingConfigBean handWritingEffectConfig) {
        this.handWritingEffectConfig = handWritingEffectConfig;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public int getMultiLines() {
        return multiLines;
    }

    public void setMultiLines(int multiLines) {
        this.multiLines = multiLines;
    }

    public int getNotePressColor() {
        return notePressColor;
    }

    public void setNotePressColor(int notePressColor) {
        this.notePressColor = notePressColor;
    }

    public boolean isNotePhantom() {
        return notePhantom;
    }

    public void setNotePhantom(boolean notePhantom) {
        this.notePhantom = notePhantom;
    }

    public float getNoteSize() {
        return noteSize;
    }

    public void setNoteSize(float noteSize) {
        this.noteSize = noteSize;
    }

    public NoteBean getNoteEnum() {
        return noteEnum;
    }

    public void setNoteEnum(NoteBean noteEnum) {
        this.noteEnum = noteEnum;
    }

    public String getTitleStyleEnum() {
        return titleStyleEnum;
    }

    public void setTitleStyleEnum(String titleStyleEnum) {
        this.titleStyleEnum = titleStyleEnum;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Each constructor stores title, size and times through the superclass setters. This one binds
     * by an index kept in a transient field, which neither Java serialization nor the parcel
     * keeps.
     */
    public AddTitleEvent(String title, int fontSize, long start, long end, long duration, String hint, int bindIndext) {
        setTitle(title);
        setStart(start);
        setSize(fontSize);
        this.duration=duration;
        setEnd(end);
        this.hint=hint;
        this.bindTouchViewIndex=bindIndext;
    }

    /**
     * Binds by the bindActionView string instead, which the parcel does carry; bindTouchViewIndex
     * stays 0.
     */
    public AddTitleEvent(String title, int fontSize, long start, long end, long duration, String hint, String bindActionView) {
        setTitle(title);
        setStart(start);
        setSize(fontSize);
        this.duration=duration;
        setEnd(end);
        this.hint=hint;
        this.bindActionView=bindActionView;
    }

    public AddTitleEvent(String title, int fontSize, long start, long end, long duration, String hint, String bindActionView, String path) {
        setTitle(title);
        setStart(start);
        setSize(fontSize);
        this.duration=duration;
        setEnd(end);
        this.hint=hint;
        this.bindActionView=bindActionView;
        this.path=path;
    }

    public BgPoint getCenter() {
        // Created lazily so callers never get null; after setCenter(null) the next call returns a
        // fresh BgPoint.
        if (center == null) {
            center = new BgPoint();
        }
        return center;
    }

    public void setCenter(BgPoint center) {
        this.center = center;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public TitleTouchView2 getTitleTouchView() {
        return titleTouchView;
    }

    public void setTitleTouchView(TitleTouchView2 titleTouchView) {
        this.titleTouchView = titleTouchView;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getBindActionView() {
        return bindActionView;
    }

    public void setBindActionView(String bindActionView) {
        this.bindActionView = bindActionView;
    }

    /**
     * Alias for the superclass text color; getTitle, getStart, getEnd and getSize below follow the
     * same pattern over content, start time, end time and text size.
     */
    public int getColor() {
        return super.getTextColor();
    }

    public void setColor(int color) {
        super.setTextColor(color);
    }

    public int getHintColor() {
        return hintColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public String getTitle() {
        return super.getContent();
    }

    public void setTitle(String title) {
        super.setContent(title);
    }

    public long getStart() {
        return super.getStartTime();
    }

    public void setStart(long start) {
        super.setStartTime(start);
    }

    public long getEnd() {
        return super.getEndTime();
    }

    public int getBindTouchViewIndex() {
        return bindTouchViewIndex;
    }

    public void setBindTouchViewIndex(int bindTouchViewIndex) {
        this.bindTouchViewIndex = bindTouchViewIndex;
    }

    public void setEnd(long end) {
        super.setEndTime(end);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getSize() {
        return super.getTextSize();
    }

    public void setSize(int size) {
        super.setTextSize(size);
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    /**
     * Stroke width, stroke color and projection color are kept only in the superclass text style
     * bean, with no copy in this class.
     */
    public int getStrokeWidth() {
        return super.getTextStyleBean().getStrokeWidth();
    }

    public void setStrokeWidth(int strokeWidth) {
        super.getTextStyleBean().setStrokeWidth(strokeWidth);
    }

    public int getStrokeColor() {
        return super.getTextStyleBean().getStrokeColor();
    }

    public void setStrokeColor(int strokeColor) {
        super.getTextStyleBean().setStrokeColor(strokeColor);
    }

    public int getProjectionColor() {
        return super.getTextStyleBean().getProjectionColor();
    }

    public void setProjectionColor(int projectionColor) {
        super.getTextStyleBean().setProjectionColor(projectionColor);
    }

    public String getTemplate() {
        return template;
    }


    /**
     * Any exception from reaching the typeface, such as a null typeface, yields an empty string
     * instead of propagating.
     */
    public String getFontPath(){
        try {
            return super.getTextTypeFace().getPath();
        }catch (Exception e){
            return "";
        }

    }

    /**
     * Failures are swallowed, so when there is no typeface object the path is silently not stored.
     */
    public void setFontPath(String fontPath){
        try {
            super.getTextTypeFace().setPath(fontPath);
        }catch (Exception e){
        }
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public TemplateExtraBean getExtraBean() {
        return extraBean;
    }

    public void setExtraBean(TemplateExtraBean extraBean) {
        this.extraBean = extraBean;
    }

    /**
     * getmScael and setmScael are the accessors of mScale, which is parceled right after
     * extraBean.
     */
    public float getmScael() {
        return mScale;
    }

    public void setmScael(float mScale) {
        this.mScale = mScale;
    }

    public int getDazzlingTitleEffectId() {
        return dazzlingTitleEffectId;
    }

    public void setDazzlingTitleEffectId(int dazzlingTitleEffectId) {
        this.dazzlingTitleEffectId = dazzlingTitleEffectId;
    }

    @Override
    public int describeContents() {
        // Reports no special contents for this parcelable.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, then each field in the exact order the Parcel constructor
        // reads it; adding, removing or reordering one write without the matching read shifts
        // every later value.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.dazzlingTitleTranslate);
        dest.writeInt(this.dazzlingTitleTranslate2);
        dest.writeInt(this.dazzlingTitleTranslate3);
        dest.writeString(this.hint);
        dest.writeInt(this.hintColor);
        dest.writeString(this.bindActionView);
        // writeIntArray accepts null and the matching createIntArray then returns null, so an
        // unset gradient survives the round trip.
        dest.writeIntArray(this.gradientColors);
        dest.writeString(this.template);
        dest.writeString(this.bitmap);
        dest.writeParcelable(this.extraBean, flags);
        dest.writeFloat(this.mScale);
        dest.writeParcelable(this.center, flags);
        dest.writeFloat(this.degree);
        dest.writeFloat(this.linePaddingScale);
        dest.writeInt(this.dazzlingTitleEffectId);
        dest.writeInt(this.align);
        dest.writeLong(this.duration);
        dest.writeString(this.path);
        dest.writeString(this.titleStyleEnum);
        dest.writeParcelable(this.noteEnum, flags);
        // The boolean is written as 1 or 0; the reader treats only 1 as true.
        dest.writeInt(this.notePhantom?1:0);
        dest.writeInt(this.notePressColor);
        dest.writeFloat(this.noteSize);
    }

    protected AddTitleEvent(Parcel in) {
        // Must mirror writeToParcel exactly; field initializers such as hint and
        // dazzlingTitleTranslate3 run after super(in) and are then overwritten by these reads.
        super(in);
        this.dazzlingTitleTranslate = in.readInt();
        this.dazzlingTitleTranslate2 = in.readInt();
        this.dazzlingTitleTranslate3 = in.readInt();
        this.hint = in.readString();
        this.hintColor = in.readInt();
        this.bindActionView = in.readString();
        this.gradientColors = in.createIntArray();
        this.template = in.readString();
        this.bitmap = in.readString();
        // The class loaders of the declared types are passed so the nested parcelables can be
        // instantiated.
        this.extraBean = in.readParcelable(TemplateExtraBean.class.getClassLoader());
        this.mScale = in.readFloat();
        this.center = in.readParcelable(BgPoint.class.getClassLoader());
        this.degree = in.readFloat();
        this.linePaddingScale = in.readFloat();
        this.dazzlingTitleEffectId = in.readInt();
        this.align = in.readInt();
        this.duration = in.readLong();
        this.path = in.readString();
        this.titleStyleEnum = in.readString();
        this.noteEnum = in.readParcelable(NoteBean.class.getClassLoader());
        this.notePhantom=in.readInt()==1;
        this.notePressColor=in.readInt();
        this.noteSize=in.readFloat();
    }

    /**
     * Parcel rebuilds instances through the protected constructor; newArray only allocates an
     * empty array.
     */
    public static final Creator<AddTitleEvent> CREATOR = new Creator<AddTitleEvent>() {
        @Override
        public AddTitleEvent createFromParcel(Parcel source) {
            return new AddTitleEvent(source);
        }

        @Override
        public AddTitleEvent[] newArray(int size) {
            return new AddTitleEvent[size];
        }
    };
}
