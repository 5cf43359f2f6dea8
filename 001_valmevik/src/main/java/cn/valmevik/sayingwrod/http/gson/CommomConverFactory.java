/*
 * Builds a Retrofit response converter that first passes the raw body text through the supplied
 * CommomResponseConvert and then maps the result with one shared Gson instance. The same converter
 * is returned for every type and annotation set, so this factory handles all response types it is
 * asked for.
 */
package cn.valmevik.sayingwrod.http.gson;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads each reply through a {@link CommomResponseConvert}, then Gson into the declared type
 * (a declared String gets the converted text itself).
 */
public class CommomConverFactory extends Converter.Factory {

    private final Gson gson = new Gson();
    private final CommomResponseConvert convert;

    private CommomConverFactory(CommomResponseConvert convert) {
        this.convert = convert;
    }

    public static CommomConverFactory create(CommomResponseConvert convert) {
        return new CommomConverFactory(convert);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) value -> {
            String json;
            try {
                // The whole body is read as a string and closed in finally, so it is released even
                // if convert throws.
                json = convert.convert(value.string());
            } finally {
                value.close();
            }
            // A declared String skips Gson. A null from convert or from Gson becomes an
            // IOException: for example, converted text of "null" parses to null and fails here.
            Object result = json == null || type == String.class ? json : gson.fromJson(json, type);
            if (result == null) {
                throw new IOException("接口返回空数据");
            }
            return result;
        };
    }
}
