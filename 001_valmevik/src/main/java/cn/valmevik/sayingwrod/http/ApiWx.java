package cn.valmevik.sayingwrod.http;

/**
 * Retrofit interface for the WeChat API host; no endpoint is declared.
 */
public interface ApiWx {
}
