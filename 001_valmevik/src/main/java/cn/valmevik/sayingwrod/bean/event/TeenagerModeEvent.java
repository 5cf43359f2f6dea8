/*
 * Carries one boolean, set by the constructor, telling receivers whether the mode is opened.
 */
package cn.valmevik.sayingwrod.bean.event;

public class TeenagerModeEvent {

    // 青少年模式
    public boolean teenagerModeOpened;

    public TeenagerModeEvent(boolean teenagerModeOpened) {
        this.teenagerModeOpened = teenagerModeOpened;
    }
}
