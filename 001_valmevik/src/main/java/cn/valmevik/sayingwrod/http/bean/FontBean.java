/*
 * Holds a single name; getName returns null when it was never assigned.
 */
package cn.valmevik.sayingwrod.http.bean;

public class FontBean {
    private String name;

    public String getName() {
        return name;
    }
}
