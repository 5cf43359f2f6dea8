/*
 * Plain holder of type, link and content strings plus a VideoTemplateItem and a BookTemplateBean,
 * each with a getter and setter pair.
 */
package cn.valmevik.sayingwrod.http.bean;

import cn.valmevik.sayingwrod.bean.video.VideoTemplateItem;

public class SqureBean {
    private String type;
    private String link;
    private String content;
    private VideoTemplateItem temp;
    /**
     * All five fields start null. Setters store references without copying or checking them, so
     * changes made through a returned object also show here.
     */
    private BookTemplateBean booktemp;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public VideoTemplateItem getTemp() {
        return temp;
    }

    public void setTemp(VideoTemplateItem temp) {
        this.temp = temp;
    }

    public BookTemplateBean getBooktemp() {
        return booktemp;
    }

    public void setBooktemp(BookTemplateBean booktemp) {
        this.booktemp = booktemp;
    }
}
