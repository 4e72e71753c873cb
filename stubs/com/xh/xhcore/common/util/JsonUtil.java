// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/** JSON through Gson. */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> parseToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }
}
