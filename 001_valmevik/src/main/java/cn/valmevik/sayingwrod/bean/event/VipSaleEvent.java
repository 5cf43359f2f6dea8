/*
 * Pairs a VipSaleBean.VipSale with a delayDay count, both public and set together; Serializable,
 * so it can also be placed in an Intent.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.bean.VipSaleBean;

import java.io.Serializable;

public class VipSaleEvent implements Serializable {

    public VipSaleBean.VipSale vipSale;
    public int delayDay;

    public VipSaleEvent(VipSaleBean.VipSale vipSale, int delayDay) {
        this.vipSale = vipSale;
        this.delayDay = delayDay;
    }
}
