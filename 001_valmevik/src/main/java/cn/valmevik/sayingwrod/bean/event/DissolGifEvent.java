package cn.valmevik.sayingwrod.bean.event;

public class DissolGifEvent {
    public boolean isOn;
    public boolean isPosThis;
    /**
     * The second argument, isNot, is stored in isPosThis unchanged, not negated.
     */
    public DissolGifEvent(boolean isOn,boolean isNot){
        this.isPosThis = isNot;
        this.isOn = isOn;
    }
}
