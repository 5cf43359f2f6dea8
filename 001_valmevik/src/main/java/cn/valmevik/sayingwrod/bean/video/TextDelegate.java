package cn.valmevik.sayingwrod.bean.video;

import android.graphics.Typeface;

/**
 * The colour getters return Strings while setStrokeColor and setTextColor take int colours, so
 * callers convert between the two forms when copying a style.
 */
public interface TextDelegate {

    /**
     * @return get text of max font size
     */
    int getMax();

    /**
     * @return get text of font color
     */
    String getFillColor();

    /**
     * @return get text of stroke color
     */
    String getStrokeColor();

    /**
     * @return get text of font size
     */
    int getFontSize();

    /**
     * @return get text of line height
     */
    int getLineHeight();

    /**
     * @return get text of shadow color
     */
    String getShadowColor();

    /**
     * @return get text of font align
     */
    int getFontAlign();

    /**
     * @return is text of font italic
     */
    boolean isFontItalic();

    /**
     * @return is text of font bold
     */
    boolean isFontBold();

    /**
     * set typeface of text
     * @param typeface typeface
     */
    void setTypeface(Typeface typeface);

    /**
     * set stroke width of text
     * @param strokeWidth stroke width
     */
    void setStrokeWidth(int strokeWidth);

    /**
     * set text stroke color
     * @param color stroke color
     */
    void setStrokeColor(int color);

    /**
     * set text color
     * @param color text color
     */
    void setTextColor(int color);
}
