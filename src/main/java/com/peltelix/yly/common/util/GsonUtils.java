/*
 * Routes JSON conversion through one shared Gson instance that writes null fields and consults the
 * project's JsonTypeAdapter factory.
 */
package com.peltelix.yly.common.util;

import com.peltelix.yly.common.util.json.JsonTypeAdapter;

import java.lang.reflect.Type;

public class GsonUtils {
    private static com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
            .serializeNulls()
            .registerTypeAdapterFactory(new JsonTypeAdapter())
            .create();

    public static String toJson(Object json) {
        // A null argument is not passed through; com.google.gson.JsonNull.INSTANCE is serialized in its place.
        return json == null ? gson.toJson(com.google.gson.JsonNull.INSTANCE) : gson.toJson(json);
    }

    /**
     * Results come back as Object, so callers must cast them.
     */
    public static <T> Object fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Takes a Type for generic targets such as List<Area>.
     */
    public static Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);

    }
}
