/*
 * Carries one float speed, set by the constructor and publicly mutable.
 */
package cn.valmevik.sayingwrod.bean.event;

public class CardRowSpeedEvent {
    public float speed;

    public CardRowSpeedEvent(float speed) {
        this.speed = speed;
    }
}
