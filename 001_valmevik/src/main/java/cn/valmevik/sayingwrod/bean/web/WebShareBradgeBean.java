/*
 * Plain holder of four public share strings with no logic.
 */
package cn.valmevik.sayingwrod.bean.web;

/**
 * 分享桥接页数据
 */
public class WebShareBradgeBean {

    public String shareTitle;

    public String shareDesc;

    public String shareImage;

    public String shareLink;
}
