package com.lorvenor.chapifa.common.utils;

import java.lang.reflect.Type;

/**
 * JsonUtils under the name most screens use, plus fromJson.
 */
public class GsonUtils {

    public static <T> T parseJson(String json, Class<T> clazz) {
        return JsonUtils.parseJson(json, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parseJson(json, clazz);
    }

    /** For generic types: new TypeToken&lt;List&lt;X&gt;&gt;() {}.getType(). */
    public static <T> T parseJsonType(String json, Type type) {
        return JsonUtils.parseJsonType(json, type);
    }
}
