/*
 * An empty public class that declares no fields or methods.
 */
package cn.valmevik.sayingwrod.bean.video;

public class VideoTemplateType {
}
