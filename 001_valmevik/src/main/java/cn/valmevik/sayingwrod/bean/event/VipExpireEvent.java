/*
 * Carries an int expireDays given at construction, in a public field.
 */
package cn.valmevik.sayingwrod.bean.event;

public class VipExpireEvent {

    public int expireDays;

    public VipExpireEvent(int expireDays) {
        this.expireDays = expireDays;
    }
}
