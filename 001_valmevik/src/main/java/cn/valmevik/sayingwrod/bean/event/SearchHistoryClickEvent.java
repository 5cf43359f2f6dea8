/*
 * Carries one history string, set by the constructor and exposed as a public field.
 */
package cn.valmevik.sayingwrod.bean.event;

public class SearchHistoryClickEvent {

    public String history;

    public SearchHistoryClickEvent(String history) {
        this.history = history;
    }
}
