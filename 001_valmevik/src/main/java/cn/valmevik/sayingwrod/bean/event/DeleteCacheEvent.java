/*
 * Carries one path string, set by the constructor in a public field.
 */
package cn.valmevik.sayingwrod.bean.event;

public class DeleteCacheEvent {
    public String path;

    public DeleteCacheEvent(String path) {
        this.path = path;
    }
}
