/*
 * An empty public class that declares no fields or methods.
 */
package cn.valmevik.sayingwrod.http.bean;

public class Magic3DConfigBean {
}
