/*
 * Serializable holder of four int text-style values, each with a getter and setter. alpha starts
 * at 255 and the other three at 0. SentenceText copies all four through a Parcel in the order
 * alpha, strokeWidth, strokeColor, projectionColor.
 */
package cn.valmevik.sayingwrod.view.bean;

import java.io.Serializable;

/**
 * Alpha, stroke and shadow of a caption's text.
 */
public class TextStyleBean implements Serializable {
    private int alpha = 255;
    private int strokeWidth;
    private int strokeColor;
    private int projectionColor;

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getProjectionColor() {
        return projectionColor;
    }

    public void setProjectionColor(int projectionColor) {
        this.projectionColor = projectionColor;
    }
}
