/*
 * Two string fields, id and key, are read-only here and null when unassigned.
 */
package cn.valmevik.sayingwrod.http.bean;

public class ResourceCat {
    private String id;
    private String key;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }
}
