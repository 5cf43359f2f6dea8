/*
 * Empty marker class: its type alone is the message, with no fields to read.
 */
package cn.valmevik.sayingwrod.bean.event;

public class ScreenSelectEvent {
}
