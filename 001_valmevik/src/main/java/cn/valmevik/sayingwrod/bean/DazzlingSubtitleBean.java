/*
 * Subclass of ColorfulBean that adds no fields or methods of its own.
 */
package cn.valmevik.sayingwrod.bean;

import cn.valmevik.sayingwrod.view.bean.template.ColorfulBean;

public class DazzlingSubtitleBean extends ColorfulBean {
}
