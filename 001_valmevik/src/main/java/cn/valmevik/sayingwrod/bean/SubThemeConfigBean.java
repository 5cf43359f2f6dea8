/*
 * Serializable aggregate for one theme configuration. It holds a SubIndexConfigBean, a name and
 * several string settings, an MV3DBean for the surround, and a TitleBean, each with a plain getter
 * and setter.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class SubThemeConfigBean implements Serializable {

    private SubIndexConfigBean configBean;
    private String themeName;
    private String test;
    /**
     * bg and surround also exist inside configBean. These top-level copies are separate values,
     * and nothing keeps them in step.
     */
    private String bg;
    private String textType;
    private String textNote;
    /**
     * surround is a string while surroundBean is an MV3DBean. The two are set independently and
     * nothing links them.
     */
    private String surround;
    private MV3DBean surroundBean;
    /**
     * Resolves to the top-level TitleBean of this package, not the TitleBean nested in
     * SubIndexConfigBean, because nothing imports the nested class.
     */
    private TitleBean titleBean;
    public SubIndexConfigBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(SubIndexConfigBean configBean) {
        this.configBean = configBean;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public String getTextNote() {
        return textNote;
    }

    public void setTextNote(String textNote) {
        this.textNote = textNote;
    }

    public String getSurround() {
        return surround;
    }

    public void setSurround(String surround) {
        this.surround = surround;
    }


    public MV3DBean getSurroundBean() {
        return surroundBean;
    }

    public void setSurroundBean(MV3DBean surroundBean) {
        this.surroundBean = surroundBean;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public TitleBean getTitleBean() {
        return titleBean;
    }

    public void setTitleBean(TitleBean titleBean) {
        this.titleBean = titleBean;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

}
