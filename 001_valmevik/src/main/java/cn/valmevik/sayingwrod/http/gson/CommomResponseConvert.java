/*
 * A single-method hook applied to each reply body before it is parsed as JSON.
 */
package cn.valmevik.sayingwrod.http.gson;

/**
 * Turns the raw reply body into the JSON that Gson reads (e.g. decrypts it); null means no usable reply.
 */
public interface CommomResponseConvert {

    String convert(String response);
}
