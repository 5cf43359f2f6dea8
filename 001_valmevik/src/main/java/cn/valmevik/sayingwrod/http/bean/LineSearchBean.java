/*
 * An empty class whose only member is an empty static nested class, Line.
 */
package cn.valmevik.sayingwrod.http.bean;

public class LineSearchBean {

    public static class Line {
    }
}
