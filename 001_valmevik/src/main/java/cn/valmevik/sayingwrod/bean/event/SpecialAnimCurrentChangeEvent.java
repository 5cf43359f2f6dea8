/*
 * Groups in, out and loop SpecialBackgroundEnum values, each defaulting to def, with matching
 * range values that each default to 1500.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.view.bean.template.SpecialBackgroundEnum;

public class SpecialAnimCurrentChangeEvent {

    public SpecialBackgroundEnum in = SpecialBackgroundEnum.def;
    public SpecialBackgroundEnum out = SpecialBackgroundEnum.def;
    public SpecialBackgroundEnum loop = SpecialBackgroundEnum.def;
    public long rangeIn = 1500L;
    public long rangeOut = 1500L;
    public long rangeLoop = 1500L;
}
