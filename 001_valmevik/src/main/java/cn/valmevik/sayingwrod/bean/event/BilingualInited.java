/*
 * Carries a single TranslateEnum, given at construction and held in a public field.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.view.bean.template.TranslateEnum;

public class BilingualInited {
    public TranslateEnum translateEnum;

    public BilingualInited(TranslateEnum translateEnum) {
        this.translateEnum = translateEnum;
    }
}
