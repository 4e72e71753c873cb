/*
 * greenDAO converter that stores a List<String> as one JSON array string, such as ["a","b"], and
 * parses it back with a shared Gson; null maps to null in both directions.
 */
package com.xh.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * greenDAO 转换器：List&lt;String&gt; 以 JSON 数组存为一个 TEXT 列
 */
public class StringConverter implements PropertyConverter<List<String>, String> {
    private static final Gson GSON = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic type List<String> at runtime, so Gson
        // builds a list of strings.
        return GSON.fromJson(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
