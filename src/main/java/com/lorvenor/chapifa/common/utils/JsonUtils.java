/*
 * Deserialises JSON strings with a Gson instance built anew on each call, using lenient parsing so
 * slightly malformed JSON is accepted.
 */
package com.lorvenor.chapifa.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class JsonUtils {
    public static <T> T parseJson(String json, Class<T> classOfT) {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .disableHtmlEscaping()
                .serializeNulls()
                .enableComplexMapKeySerialization()
                .serializeSpecialFloatingPointValues()
                .setLenient();


        Gson mGson = gsonBuilder.create();
        return mGson.fromJson(json, classOfT);
    }

    /**
     * Takes a Type instead of a Class so that generic targets, such as a list of a model type, can
     * be parsed, usually from a TypeToken.
     */
    public static <T> T parseJsonType(String json, Type typeOfT) {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .disableHtmlEscaping()
                .serializeNulls()
                .enableComplexMapKeySerialization()
                .serializeSpecialFloatingPointValues()
                .setLenient();


        Gson mGson = gsonBuilder.create();
        return mGson.fromJson(json, typeOfT);
    }
}
