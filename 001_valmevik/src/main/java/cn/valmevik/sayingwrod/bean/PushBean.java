/*
 * Serializable holder of an integer id, a link, a title, a type string and three identifier
 * strings, each read and written through a plain getter and setter with no logic.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class PushBean implements Serializable {

    /**
     * This is the only numeric field, and it stays 0 until it is set.
     */
    private int faceid;
    private String linkUrl;
    private String titleText;
    private String type;
    /**
     * The three ID fields start with a capital letter, so their setters assign them without this
     * because the parameter names differ in case. Keep the exact names, since any code that reads
     * the fields by name depends on them.
     */
    private String EffectsTemplateID;
    private String SquareVideoID;
    private String BookVideoID;

    public int getFaceid() {
        return faceid;
    }

    public void setFaceid(int faceid) {
        this.faceid = faceid;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEffectsTemplateID() {
        return EffectsTemplateID;
    }

    public void setEffectsTemplateID(String effectsTemplateID) {
        EffectsTemplateID = effectsTemplateID;
    }

    public String getSquareVideoID() {
        return SquareVideoID;
    }

    public void setSquareVideoID(String squareVideoID) {
        SquareVideoID = squareVideoID;
    }

    public String getBookVideoID() {
        return BookVideoID;
    }

    public void setBookVideoID(String bookVideoID) {
        BookVideoID = bookVideoID;
    }
}
