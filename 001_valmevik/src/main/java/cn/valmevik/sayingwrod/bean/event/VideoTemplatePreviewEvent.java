/*
 * Bundles a list of VideoTemplateItem, the index of the item to show and an isInStep flag, all set
 * by the constructor. The list and index have setters, but the flag has none, so it is fixed once
 * the event is built.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.bean.video.VideoTemplateItem;

import java.io.Serializable;
import java.util.List;

public class VideoTemplatePreviewEvent implements Serializable {

    private List<VideoTemplateItem> data;
    /**
     * Nothing checks the index against the list size: an index of 3 with a two-item list points
     * past the end, so readers must bound it.
     */
    private int showItemIndex;
    private boolean isInStep;

    public int getShowItemIndex() {
        return showItemIndex;
    }

    public boolean isInStep() {
        return isInStep;
    }

    public void setShowItemIndex(int showItemIndex) {
        this.showItemIndex = showItemIndex;
    }

    public List<VideoTemplateItem> getData() {
        return data;
    }

    public void setData(List<VideoTemplateItem> data) {
        this.data = data;
    }

    public VideoTemplatePreviewEvent(List<VideoTemplateItem> itemList, int showItemIndex, boolean isInStep) {
        this.showItemIndex = showItemIndex;
        // The list is stored by reference, not copied, so later changes the sender makes to it are
        // seen here.
        this.data = itemList;
        this.isInStep = isInStep;
    }
}
