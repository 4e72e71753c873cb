// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * The app's SharedPreferences. Numbers are converted on read, so an int written can be read as a
 * long and back.
 */
public class XHSPUtil {
    private static final String NAME = "xh_sp";

    private static SharedPreferences sp() {
        return XhBaseApplication.mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Stores an int, long, float, boolean or String; null removes the key. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** The stored value converted to the default's type, or the default when absent. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object v = sp().getAll().get(key);
        if (v == null) return def;
        if (def == null) return (T) v;
        if (def instanceof Integer && v instanceof Number) return (T) Integer.valueOf(((Number) v).intValue());
        if (def instanceof Long && v instanceof Number) return (T) Long.valueOf(((Number) v).longValue());
        if (def instanceof Float && v instanceof Number) return (T) Float.valueOf(((Number) v).floatValue());
        if (def instanceof String) return (T) v.toString();
        if (def.getClass().isInstance(v)) return (T) v;
        return def;
    }

    public static int getInt(String key) {
        return get(key, 0);
    }

    public static long getLong(String key) {
        return get(key, 0L);
    }

    public static String getString(String key) {
        return get(key, "");
    }

    public static boolean getBoolean(String key) {
        return get(key, false);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
