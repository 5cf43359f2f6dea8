package cn.valmevik.sayingwrod.bean.event;

public class DissolPureEvent {
    public boolean isOn;
    public boolean isPosThis;
    /**
     * The second argument, isNot, is stored in isPosThis unchanged, not negated.
     */
    public DissolPureEvent(boolean isOn,boolean isNot){
        this.isPosThis = isNot;
        this.isOn = isOn;
    }
}
