/*
 * Logging level enum with a single constant, BASIC, which is also the Builder default.
 */
package cn.valmevik.sayingwrod.http.logging;

public enum Level {
    BASIC
}
