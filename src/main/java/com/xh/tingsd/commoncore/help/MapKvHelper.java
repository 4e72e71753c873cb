/*
 * Stores values as JSON strings in a private SharedPreferences file, fetched from the app context
 * on each call. Readers parse the text back with Gson and return null when the key is missing or
 * parsing fails.
 */
package com.xh.tingsd.commoncore.help;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.xh.tingsd.commoncore.CommonCoreManager;

import java.lang.reflect.Type;

/**
 * 键值存储: 值以JSON保存在SharedPreferences中
 */
public class MapKvHelper {
    private static final String NAME = "map_kv";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp() {
        return CommonCoreManager.get().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        if (value == null) {
            // Null removes the key instead of storing the JSON literal null.
            sp().edit().remove(key).apply();
        } else {
            // Example: the number 5 is stored as the text 5, and a string a as the quoted JSON
            // text "a".
            sp().edit().putString(key, GSON.toJson(value)).apply();
        }
    }

    public static <T> T getJson(String key, Class<T> clazz) {
        return getJson(key, (Type) clazz);
    }

    public static <T> T getJson(String key, Type type) {
        String json = sp().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 未保存时返回0
     */
    public static int getInt(String key) {
        Integer value = getIntOrNull(key);
        return value == null ? 0 : value;
    }

    public static Integer getIntOrNull(String key) {
        return getJson(key, Integer.class);
    }

    public static String getStringOrNull(String key) {
        return getJson(key, String.class);
    }
}
