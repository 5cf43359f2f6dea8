/*
 * Declares a public class with no fields or methods; it carries no state.
 */
package cn.valmevik.sayingwrod.multitrack.bean;

public class TrackBean {
}
