/*
 * Marker type with no fields or methods; only its class carries meaning.
 */
package cn.valmevik.sayingwrod.bean.event;

public class CardRowEvent {
}
