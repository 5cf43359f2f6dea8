/*
 * An empty generic class over T with no fields or methods.
 */
package cn.valmevik.sayingwrod.http.bean;

public class BaseResLibResponse<T> {
}
