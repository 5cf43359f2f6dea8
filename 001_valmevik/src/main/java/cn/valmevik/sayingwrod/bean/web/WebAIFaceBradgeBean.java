/*
 * Public-field holder in which type decides whether a reader uses index or the templateData list.
 */
package cn.valmevik.sayingwrod.bean.web;

import cn.valmevik.sayingwrod.bean.AIFaceTemplateBean;

import java.util.List;

public class WebAIFaceBradgeBean {
    /**
     * 1: AI_QUICK 2: AI_BATCH
     */
    public int type;

    /**
     * type为1使用
     */
    public int index;

    /**
     * type为2使用
     */
    public List<AIFaceTemplateBean> templateData;

}
