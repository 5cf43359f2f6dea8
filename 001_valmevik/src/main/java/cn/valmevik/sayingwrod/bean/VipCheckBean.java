/*
 * Serializable holder of a single integer needVip value, 0 until set; no values are interpreted
 * here.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class VipCheckBean implements Serializable {

    private static final long serialVersionUID = 2406641674952885301L;
    private int needVip;

    public int getNeedVip() {
        return needVip;
    }

    public void setNeedVip(int needVip) {
        this.needVip = needVip;
    }

}
