/*
 * An empty class whose only member is an empty static nested class, Content.
 */
package cn.valmevik.sayingwrod.http.bean;

public class SearchSongBean {

    public static class Content {
    }
}
