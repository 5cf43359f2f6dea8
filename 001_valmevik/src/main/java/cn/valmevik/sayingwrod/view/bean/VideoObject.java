/*
 * Common base of the creation objects. It holds a file path, a destination code and whether the
 * object came from the draft box. Subclasses add their own fields on top, and the destination and
 * draft flags are write-only here.
 */
package cn.valmevik.sayingwrod.view.bean;

import java.io.Serializable;

/**
 * Base of the objects a creation screen edits; saved as a draft's JSON content.
 */
public class VideoObject implements Serializable {
    private String filePath;
    private int destination;
    private boolean fromDraftBox;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDestination(int destination) {
        this.destination = destination;
    }

    public void setFromDraftBox(boolean fromDraftBox) {
        this.fromDraftBox = fromDraftBox;
    }
}
