/*
 * Orders ChartletEvent objects by ascending start time and returns 0 on ties; a start of 200
 * against 100 yields 1. Any other type fails the cast.
 */
package cn.valmevik.sayingwrod.bean.event;

import java.util.Comparator;

public class ChartletSort implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ChartletEvent bean1 = (ChartletEvent) o1;
        ChartletEvent bean2 = (ChartletEvent) o2;
        if (bean1.getStartTime() > bean2.getStartTime()) {
            return 1;
        } else if (bean1.getStartTime() < bean2.getStartTime()) {
            return -1;
        }
        return 0;
    }
}
