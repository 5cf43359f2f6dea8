/*
 * Describes a lyric text style: font, text size, line count, line spacing and a color list.
 * Optional sub-styles for karaoke, indicator, note, handwriting, stroke and a sub-effect are each
 * held as a nested class. The style uses Java serialization only, so every object reachable from
 * it must also be serializable.
 */
package cn.valmevik.sayingwrod.http.bean;

import cn.valmevik.sayingwrod.bean.ConfigAdapterBean;

import java.io.Serializable;

public class LyricsStyleBean implements Serializable {
    /**
     * Each sub-style reference stays null until its setter runs. Nothing here creates defaults, so
     * getKaraoke and the other sub-style getters can return null.
     */
    private SubEffect andSubEffect;
    private HandWritingStyle handWriting;
    private IndicatorStyle indicator;
    private KaraokeStyle karaoke;
    private NoteStyle noteStyle;
    private StrokeColor stroke;
    /**
     * localPath is public while the other top-level fields are private, so it is set and read
     * directly rather than through accessors.
     */
    public String localPath;
    private String font;
    /**
     * The setter stores the caller's array itself, so changing that array later also changes this
     * style; the same holds for KaraokeStyle.colors.
     */
    private String[] colors;
    private int lines;
    private int textSize;
    private float lineSpace;
    /**
     * The only top-level number given an explicit start value; that value, 0, is also Java's
     * default for int.
     */
    private int colorType = 0;

    public static class HandWritingStyle implements Serializable {
        public String effectImage;
        public float trace_x;
        public float trace_y;
        public String writeImage;
    }

    public static class IndicatorStyle implements Serializable {
        public String link;
        /**
         * num is 0 until something assigns it.
         */
        public int num = 0;
    }

    public static class KaraokeStyle implements Serializable {
        public String link;
        public String[] colors;
    }

    public static class NoteStyle implements Serializable {
        public String color;
        public boolean isPhantom;
        public String link;
    }

    public static class StrokeColor implements Serializable {
        public String color;
        public int width;
    }

    public static class SubEffect implements Serializable {
        /**
         * Serializing a SubEffect whose bean is not null throws NotSerializableException unless
         * ConfigAdapterBean is serializable too.
         */
        public ConfigAdapterBean bean;
        public String extraLink;
        public int index;
    }

    public String[] getColors() {
        return this.colors;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    public int getColorType() {
        return this.colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public String getFont() {
        return this.font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public int getLines() {
        return this.lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public float getLineSpace() {
        return this.lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public KaraokeStyle getKaraoke() {
        return this.karaoke;
    }

    public void setKaraoke(KaraokeStyle karaokeStyle) {
        this.karaoke = karaokeStyle;
    }

    public IndicatorStyle getIndicator() {
        return this.indicator;
    }

    public void setIndicator(IndicatorStyle indicatorStyle) {
        this.indicator = indicatorStyle;
    }

    public NoteStyle getNoteStyle() {
        return this.noteStyle;
    }

    public void setNoteStyle(NoteStyle noteStyle) {
        this.noteStyle = noteStyle;
    }

    public HandWritingStyle getHandWriting() {
        return this.handWriting;
    }

    public void setHandWriting(HandWritingStyle handWritingStyle) {
        this.handWriting = handWritingStyle;
    }

    public SubEffect getAndSubEffect() {
        return this.andSubEffect;
    }

    public void setAndSubEffect(SubEffect subEffect) {
        this.andSubEffect = subEffect;
    }

    public StrokeColor getStroke() {
        return this.stroke;
    }

    public void setStroke(StrokeColor strokeColor) {
        this.stroke = strokeColor;
    }
}
