/*
 * Parses JSON through one Gson built with default settings.
 */
package cn.valmevik.sayingwrod.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    /**
     * Gson is thread-safe, so this one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    /**
     * Parses json into type (a Class or a TypeToken's type); null json gives null.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
