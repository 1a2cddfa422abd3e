package com.lorvenor.chapifa.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to objects with one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parseJson(json, clazz);
    }

    /** For generic types: new TypeToken&lt;List&lt;X&gt;&gt;() {}.getType(). */
    public static <T> T parseJsonType(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
