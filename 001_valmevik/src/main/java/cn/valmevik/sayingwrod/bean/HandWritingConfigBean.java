/*
 * Holds a pair of float trace coordinates and a link string behind getters and setters. The floats
 * start at 0 and the link at null, and the class is Serializable with a computed version ID.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class HandWritingConfigBean implements Serializable {

    private float trace_x;
    private float trace_y;
    private String link;

    public float getTrace_x() {
        return trace_x;
    }

    public void setTrace_x(float trace_x) {
        this.trace_x = trace_x;
    }

    public float getTrace_y() {
        return trace_y;
    }

    public void setTrace_y(float trace_y) {
        this.trace_y = trace_y;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
