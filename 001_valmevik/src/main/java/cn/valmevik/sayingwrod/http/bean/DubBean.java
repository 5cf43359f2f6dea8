/*
 * An empty Serializable class; it declares no fields or methods.
 */
package cn.valmevik.sayingwrod.http.bean;

import java.io.Serializable;

public class DubBean implements Serializable {
}
