/*
 * Read-only recommendation holding a title and content; enabled is an int rather than a boolean
 * and is returned unchanged.
 */
package cn.valmevik.sayingwrod.http.bean;

public class VipComboRecommandBean {
    private String title;
    private String content;
    private int enabled;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getEnabled() {
        return enabled;
    }
}
