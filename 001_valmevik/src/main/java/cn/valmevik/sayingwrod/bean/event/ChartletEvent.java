/*
 * MatterEvent subclass that passes the path to its parent and adds a tag, which stays null until
 * setTag is called.
 */
package cn.valmevik.sayingwrod.bean.event;

/**
 * A sticker placed on the video: a MatterEvent with a tag.
 */
public class ChartletEvent extends MatterEvent {
    private String tag;

    public ChartletEvent(String path) {
        super(path);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
