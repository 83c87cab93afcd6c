/*
 * Wraps one shared Gson so every caller parses and writes JSON with the same settings. Both
 * fromJson overloads and toJson go through it, and getDeserializer hands out that same instance.
 */
package com.vallenix.android.module.video.engine;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * JSON for the room engine's messages. Malformed input throws JsonSyntaxException.
 */
public class JsonUtil {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getDeserializer() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
