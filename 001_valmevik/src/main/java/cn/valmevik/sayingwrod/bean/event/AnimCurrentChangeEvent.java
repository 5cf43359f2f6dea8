/*
 * Bundles in, out and loop AnimAction values, each defaulting to AnimAction.def, each with a range
 * of 1500.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.view.bean.AnimAction;

public class AnimCurrentChangeEvent {
    public AnimAction in = AnimAction.def;
    public AnimAction out = AnimAction.def;
    public AnimAction loop = AnimAction.def;
    public long rangeIn = 1500;
    public long rangeOut = 1500;
    public long rangeLoop = 1500;

}
