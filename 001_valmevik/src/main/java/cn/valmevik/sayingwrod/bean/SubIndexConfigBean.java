/*
 * Serializable tree of style settings. The outer bean holds background and surround strings plus a
 * text style and a title style, and the text style in turn holds two sub-styles. Every level
 * implements Serializable, so the whole tree serializes together. All fields are plain data with
 * no validation. Any nested bean stays null until it is set, so readers must check each level
 * before descending.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class SubIndexConfigBean implements Serializable {
    private String bg;
    private String surround;
    /**
     * TextBean and TitleBean here are the static nested classes below, not the top-level TitleBean
     * in this package.
     */
    private TextBean textConfig;
    private TitleBean titleConfig;

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getSurround() {
        return surround;
    }

    public void setSurround(String surround) {
        this.surround = surround;
    }

    public TextBean getTextConfig() {
        return textConfig;
    }

    public void setTextConfig(TextBean textConfig) {
        this.textConfig = textConfig;
    }

    public TitleBean getTitleConfig() {
        return titleConfig;
    }

    public void setTitleConfig(TitleBean titleConfig) {
        this.titleConfig = titleConfig;
    }


    /**
     * Text style made of a color and a font string plus two optional sub-styles.
     */
    public static class TextBean implements Serializable {
        private String color;
        private String font;
        /**
         * These two fields hold TextKtvBean and TextNoteBean instances, under the names ktvModel
         * and noteBeatModel.
         */
        private TextKtvBean ktvModel;
        private TextNoteBean noteBeatModel;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public TextKtvBean getKtvModel() {
            return ktvModel;
        }

        public void setKtvModel(TextKtvBean ktvModel) {
            this.ktvModel = ktvModel;
        }

        public TextNoteBean getNoteBeatModel() {
            return noteBeatModel;
        }

        public void setNoteBeatModel(TextNoteBean noteBeatModel) {
            this.noteBeatModel = noteBeatModel;
        }
    }

    /**
     * Pair of two color strings, bgcolor and forgcolor, used for the ktv sub-style.
     */
    public static class TextKtvBean implements Serializable {
        private String bgcolor;
        private String forgcolor;

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public String getForgcolor() {
            return forgcolor;
        }

        public void setForgcolor(String forgcolor) {
            this.forgcolor = forgcolor;
        }
    }

    /**
     * Sub-style pairing a color string with an image string.
     */
    public static class TextNoteBean implements Serializable {
        private String color;
        private String img;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Title style. Inside this file it shadows the top-level TitleBean, so code here that names
     * TitleBean gets this class.
     */
    public static class TitleBean implements Serializable {
        /**
         * text : 别哭泪流成河
         * color : #ffffff
         * font : #ffffff
         * stencil : #ffffff
         * contourColor : #fcac8c
         * contourWidth : 0
         */

        private String text;
        private String color;
        private String font;
        private String stencil;
        private String contourColor;
        /**
         * The only numeric field of the title style; it is 0 until set.
         */
        private int contourWidth;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public String getStencil() {
            return stencil;
        }

        public void setStencil(String stencil) {
            this.stencil = stencil;
        }

        public String getContourColor() {
            return contourColor;
        }

        public void setContourColor(String contourColor) {
            this.contourColor = contourColor;
        }

        public int getContourWidth() {
            return contourWidth;
        }

        public void setContourWidth(int contourWidth) {
            this.contourWidth = contourWidth;
        }
    }
}
