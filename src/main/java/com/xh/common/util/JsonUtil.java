/*
 * Static wrappers around Gson that catch errors and return null (or an empty string for
 * serialization) instead of throwing. Each call creates a new Gson instance. The URL variants
 * first percent-decode the input as UTF-8 and then reuse the plain parsers. isJson reports only
 * whether Gson's parser accepts the text.
 */
package com.xh.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class JsonUtil extends com.xh.xhcore.common.util.JsonUtil {

    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        T result = null;
        try {
            // Any exception is swallowed, so a malformed input gives null, the same result a
            // caller gets for a null input.
            result = gson.fromJson(json, classOfT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the Class overload, only JsonSyntaxException is caught here, so any other runtime
     * exception from Gson reaches the caller.
     */
    public static <T> T fromJson(String json, Type type) {
        if (json == null)
            return null;
        T t = null;
        Gson gson = new Gson();
        try {
            t = gson.fromJson(json, type);
        } catch (JsonSyntaxException jse) {
            jse.printStackTrace();
        }
        return t;
    }

    public static <T> T fromUrlDecodeJson(String url, Class<T> classOfT) {
        try {
            // If decoding fails, the undecoded string is parsed as is. URLDecoder also turns "+"
            // into a space.
            url = URLDecoder.decode(url, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fromJson(url, classOfT);
    }

    public static <T> String toJson(T src) {
        Gson gson = new Gson();
        // Starts as "", so a failed serialization returns an empty string rather than null.
        String result = "";
        try {
            result = gson.toJson(src);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static <T> String toUrlEncodeJson(T src) {
        String result;
        try {
            // Example: the JSON {"a":1} becomes %7B%22a%22%3A1%7D. On failure the result is "".
            result = URLEncoder.encode(toJson(src), "utf-8");
        } catch (Exception ex) {
            result = "";
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * The element type must be carried by the type argument, for example a TypeToken of a List.
     * Returns null for null input or on any parse error.
     */
    public static <T> List<T> listFromJson(String json, Type type) {
        if (json == null)
            return null;
        List<T> list = null;
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public static <T> List<T> listFromUrlDecodeJson(String url, Type type) {
        try {
            url = URLDecoder.decode(url, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return listFromJson(url, type);
    }

    /**
     * Null or empty text is never treated as JSON.
     */
    public static boolean isJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JsonParser parser = new JsonParser();
            parser.parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }
}
