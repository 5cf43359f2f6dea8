/*
 * An empty Serializable class; it declares no fields or methods.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class DetectionData implements Serializable {
}
