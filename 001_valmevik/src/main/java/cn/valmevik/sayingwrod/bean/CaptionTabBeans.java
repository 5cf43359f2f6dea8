/*
 * Holds a tab's id, title and CaptionAttr, plus a free-form parameter map that is filled through
 * chained putParams calls.
 */
package cn.valmevik.sayingwrod.bean;

import cn.valmevik.sayingwrod.ui.model.CaptionAttr;

import java.util.HashMap;
import java.util.Map;

public class CaptionTabBeans {
    private int id;
    private String title;
    private CaptionAttr attr;
    private Map<String, Object> params = new HashMap<>();

    public CaptionTabBeans(int id, String title, CaptionAttr attr) {
        this.id = id;
        this.title = title;
        this.attr = attr;
    }

    public String getTitle() {
        return title;
    }

    public CaptionTabBeans putParams(String key, Object value) {
        // Returns this so calls can be chained; a repeated key overwrites its earlier value.
        params.put(key, value);
        return this;
    }
}
