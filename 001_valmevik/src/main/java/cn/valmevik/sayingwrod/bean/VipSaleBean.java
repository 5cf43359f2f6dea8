/*
 * Serializable holder of a combo list and a day interval. It has no setters, and getCombos returns
 * the stored list itself, which is null when unset.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;
import java.util.List;

public class VipSaleBean implements Serializable {
    private List<VipSale> combos;
    private int intervalDay;

    public List<VipSale> getCombos() {
        return combos;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public static class VipSale implements Serializable {
    }
}
