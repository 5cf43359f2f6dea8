/*
 * Declares one abstract no-argument entry method, returning nothing, that each concrete subclass
 * must implement.
 */
package com.velrelor.core;

/**
 * 加载器入口，继承后实现这个类
 */
public abstract class Entry {
    public abstract void entry();
}
