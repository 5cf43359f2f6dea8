/*
 * Pairs foreground and background paths with a MattingIndexConfigBean. Because the class is
 * Serializable, a non-null configBean must also be serializable for writing to succeed, and the
 * version ID is computed because none is declared.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class MattingThemeConfigBean implements Serializable {

    private String fgPath;
    private String bgPath;
    private MattingIndexConfigBean configBean;

    public String getFgPath() {
        return fgPath;
    }

    public void setFgPath(String fgPath) {
        this.fgPath = fgPath;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public MattingIndexConfigBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(MattingIndexConfigBean configBean) {
        this.configBean = configBean;
    }
}
