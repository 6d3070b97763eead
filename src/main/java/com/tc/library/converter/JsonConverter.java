/*
 * Holds one eagerly built instance with one Gson from GsonFactory, shared by every caller of
 * getInstance. fromJson passes straight through to that Gson.
 */
package com.tc.library.converter;

import com.google.gson.Gson;

/**
 * Json 转换，使用 GsonFactory 的默认 Gson
 */
public class JsonConverter {

    private static final JsonConverter INSTANCE = new JsonConverter();

    private final Gson gson = GsonFactory.createGson();

    public static JsonConverter getInstance() {
        return INSTANCE;
    }

    /**
     * 不是合法的 json 时抛出 JsonSyntaxException
     */
    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
