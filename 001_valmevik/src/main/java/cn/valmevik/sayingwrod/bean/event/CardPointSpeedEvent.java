/*
 * Carries one float speed, set by the constructor and publicly mutable.
 */
package cn.valmevik.sayingwrod.bean.event;

public class CardPointSpeedEvent {
    public float speed;

    public CardPointSpeedEvent(float speed) {
        this.speed = speed;
    }
}
