/*
 * A generic interface that declares no methods, so implementing it requires nothing.
 */
package cn.valmevik.sayingwrod.util;

public interface SimpleCallback<T> {
}
