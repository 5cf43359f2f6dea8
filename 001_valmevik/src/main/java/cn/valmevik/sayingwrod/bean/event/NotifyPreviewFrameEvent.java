/*
 * Carries one show flag, set at construction and left as a public, mutable field.
 */
package cn.valmevik.sayingwrod.bean.event;

public class NotifyPreviewFrameEvent {

    public boolean show;

    public NotifyPreviewFrameEvent(boolean show) {
        this.show = show;
    }
}
