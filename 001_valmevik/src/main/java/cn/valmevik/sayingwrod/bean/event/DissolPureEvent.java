package cn.valmevik.sayingwrod.bean.event;

public class DissolPureEvent {
    public boolean isOn;
    public boolean isPosThis;
    /**
     * The second argument is stored in isPosThis unchanged.
     */
    public DissolPureEvent(boolean isOn,boolean isPosThis){
        this.isPosThis = isPosThis;
        this.isOn = isOn;
    }
}
