/*
 * Serializable pair of a TemplateExtraBean title configuration and a background path string.
 */
package cn.valmevik.sayingwrod.bean;

import cn.valmevik.sayingwrod.view.bean.template.TemplateExtraBean;

import java.io.Serializable;

public class TitleBean implements Serializable {
    /**
     * Serializing this bean also writes this field, so TemplateExtraBean must be Serializable
     * whenever the field is set.
     */
    private TemplateExtraBean titleConfigBean;
    private String bgPath;

    public TemplateExtraBean getTitleConfigBean() {
        return titleConfigBean;
    }

    public void setTitleConfigBean(TemplateExtraBean titleConfigBean) {
        this.titleConfigBean = titleConfigBean;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }
}
