/*
 * Carries one path string through a public field set by the constructor.
 */
package cn.valmevik.sayingwrod.bean.event;

public class MatterCancelEvent {
    public String path;

    public MatterCancelEvent(String path) {
        this.path = path;
    }
}
