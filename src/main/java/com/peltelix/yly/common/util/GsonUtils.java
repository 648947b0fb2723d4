package com.peltelix.yly.common.util;

import com.peltelix.yly.common.util.json.JsonTypeAdapter;

import java.lang.reflect.Type;

public class GsonUtils {
    private static com.google.gson.f gson = new com.google.gson.g()
            .a()
            .a(new JsonTypeAdapter())
            .b();

    public static String toJson(Object json) {
        // A null argument is not passed through; com.google.gson.n.a is serialized in its place.
        return json == null ? gson.a(com.google.gson.n.a) : gson.a(json);
    }

    public static <T> Object fromJson(String json, Class<T> clazz) {
        return gson.a(json, clazz);
    }

    public static Object fromJson(String json, Type type) {
        return gson.a(json, (Type) type);

    }
}
