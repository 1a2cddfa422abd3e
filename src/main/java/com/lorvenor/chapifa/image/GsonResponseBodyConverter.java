/*
 * Reads a response body into T with the given adapter, parsing JSON in lenient mode.
 */
package com.lorvenor.chapifa.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        JsonReader newJsonReader = this.gson.newJsonReader(responseBody.charStream());
        // Lenient mode lets the reader accept JSON that strict mode would reject.
        newJsonReader.setLenient(true);
        try {
            return this.adapter.read(newJsonReader);
        } finally {
            responseBody.close();
        }
    }
}
