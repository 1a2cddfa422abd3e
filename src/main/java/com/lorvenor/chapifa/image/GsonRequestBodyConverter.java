/*
 * Serializes a value with the given TypeAdapter into an in-memory Okio buffer through a UTF-8
 * writer that Gson wraps in a JsonWriter. It then hands the bytes to OkHttp as a RequestBody typed
 * as JSON, for Retrofit to send.
 */
package com.lorvenor.chapifa.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

/**
 * Writes a request value as a UTF-8 JSON body. Bodies that are already RequestBody parts (every
 * call of ApiService2) do not come here.
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Used only to create the JsonWriter, so the instance's writer settings apply to every body.
     */
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // newJsonWriter applies this Gson's settings, such as null serialization and HTML
        // escaping, to the output.
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; reading first could miss
        // characters still held by the writer.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
