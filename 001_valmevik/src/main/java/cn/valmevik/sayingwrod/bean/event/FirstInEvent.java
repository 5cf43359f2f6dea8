/*
 * Holds one boolean flag, isFirstIn, given at construction.
 */
package cn.valmevik.sayingwrod.bean.event;

public class FirstInEvent {
    public boolean isFirstIn;
    public FirstInEvent(boolean isFirstIn){
        this.isFirstIn=isFirstIn;
    }
}
