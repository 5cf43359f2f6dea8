/*
 * Holds one banner entry's display, linking and ordering values with plain getters and setters.
 * toString renders them as a brace-wrapped list of name=value pairs.
 */
package cn.valmevik.sayingwrod.bean;

public class BannerBean {

    private String name;
    /**
     * The snake_case name is carried into the accessors getRelated_id and setRelated_id.
     */
    private String related_id;
    private String linkurl;
    private String thumbimages;
    /**
     * linktype, sort and enabled are plain ints that stay 0 until set; nothing in this class
     * interprets their values.
     */
    private int linktype;
    private int sort;
    private int enabled;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelated_id() {
        return related_id;
    }

    public void setRelated_id(String related_id) {
        this.related_id = related_id;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getThumbimages() {
        return thumbimages;
    }

    public void setThumbimages(String thumbimages) {
        this.thumbimages = thumbimages;
    }

    public int getLinktype() {
        return linktype;
    }

    public void setLinktype(int linktype) {
        this.linktype = linktype;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * String values are wrapped in single quotes, ints print bare, and unset strings print as
     * 'null'. For example, a name of "A" alone gives {name='A', related_id='null', linkurl='null',
     * thumbimages='null', linktype=0, sort=0, enabled=0, content='null'}.
     */
    @Override
    public String toString() {
        return "{" +
                "name='" + name + '\'' +
                ", related_id='" + related_id + '\'' +
                ", linkurl='" + linkurl + '\'' +
                ", thumbimages='" + thumbimages + '\'' +
                ", linktype=" + linktype +
                ", sort=" + sort +
                ", enabled=" + enabled +
                ", content='" + content + '\'' +
                '}';
    }
}
