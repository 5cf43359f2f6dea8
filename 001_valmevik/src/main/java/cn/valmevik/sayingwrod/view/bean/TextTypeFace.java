/*
 * Wraps a font file path; SentenceText sends only this path through a Parcel and builds a new
 * object from it on the other side.
 */
package cn.valmevik.sayingwrod.view.bean;

import java.io.Serializable;

/**
 * A font by its file path; "" is the default font.
 */
public class TextTypeFace implements Serializable {
    private String path;

    public TextTypeFace(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
