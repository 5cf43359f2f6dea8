/*
 * Serializable type with no fields or methods of its own.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class AICountResultBean implements Serializable {
}
