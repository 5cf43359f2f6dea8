/*
 * Carries one public firstLyric string; no constructor sets it, so it stays null until assigned.
 */
package cn.valmevik.sayingwrod.bean.event;

public class StartPointEvent {
    public String firstLyric;
}
