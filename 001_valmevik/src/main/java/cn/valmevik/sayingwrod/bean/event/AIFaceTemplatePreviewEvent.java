/*
 * Event object carrying a list of AIFaceTemplateBean, the index of the item to show, and a flag
 * read through isInStep(). The constructor sets all three, and afterwards the list and the index
 * can be replaced but the flag cannot.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.bean.AIFaceTemplateBean;

import java.io.Serializable;
import java.util.List;

public class AIFaceTemplatePreviewEvent implements Serializable {
    private int showItemIndex;
    private boolean isInStep;
    public AIFaceTemplatePreviewEvent(List<AIFaceTemplateBean> data, int showItemIndex,boolean isInStep) {
    	// The index is stored as given, and nothing here checks it against the size of data.
    	this.showItemIndex = showItemIndex;
        this.data = data;
        this.isInStep = isInStep;
    }

    private List<AIFaceTemplateBean> data;


    public int getShowItemIndex() {
        return showItemIndex;
    }
    public boolean isInStep() { return isInStep; }

    public void setShowItemIndex(int showItemIndex) {
        this.showItemIndex = showItemIndex;
    }

    public List<AIFaceTemplateBean> getData() {
        return data;
    }

    public void setData(List<AIFaceTemplateBean> data) {
        this.data = data;
    }

}
