/*
 * Declares an empty public class; only its implicit constructor and Object methods exist.
 */
package cn.valmevik.sayingwrod.multitrack.menu;

public class ActionItem {
}
