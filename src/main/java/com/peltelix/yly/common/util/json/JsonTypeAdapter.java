/*
 * Registers with Gson as a factory that handles only primitive int fields, reading a JSON null or
 * an empty string as 0 and parsing any other token as text.
 */
package com.peltelix.yly.common.util.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lets an int field take the server's empty string or null as 0; other types are left to Gson.
 */
public class JsonTypeAdapter implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only primitive int matches, so Integer fields keep Gson's default handling. Returning
        // null makes Gson try its next factory.
        if (type.getRawType() != int.class) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Integer>() {
            @Override
            public void write(JsonWriter out, Integer value) throws IOException {
                out.value(value);
            }

            @Override
            public Integer read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return 0;
                }
                // nextString also accepts a number token, so 5 and "5" both give 5. Text such as
                // "1.5" makes Integer.valueOf throw NumberFormatException.
                String s = in.nextString();
                return s.isEmpty() ? 0 : Integer.valueOf(s);
            }
        };
    }
}
