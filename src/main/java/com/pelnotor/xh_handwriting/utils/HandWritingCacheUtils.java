/*
 * Parses stroke-string numbers and falls back to a default when the text is null or malformed. Int
 * and float parses are memoized in two static, unbounded maps shared by every caller. The cached
 * methods are synchronized on the class, while toFloat is neither cached nor synchronized.
 */
package com.pelnotor.xh_handwriting.utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 笔画串的数值解析；颜色、类型、压感等重复值较多，解析结果做缓存
 */
public class HandWritingCacheUtils {
    private static final Map<String, Integer> INT_CACHE = new HashMap<>();
    private static final Map<String, Float> FLOAT_CACHE = new HashMap<>();

    public static float toFloat(String text) {
        return toFloat(text, 0f);
    }

    public static float toFloat(String text, float def) {
        try {
            // A null text throws inside the try and also yields def.
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static synchronized int cachedToInt(String text) {
        Integer value = INT_CACHE.get(text);
        if (value == null) {
            try {
                value = Integer.parseInt(text.trim());
            } catch (Exception e) {
                // Malformed text is cached as 0, so it is not parsed again on the next lookup.
                value = 0;
            }
            INT_CACHE.put(text, value);
        }
        return value;
    }

    public static synchronized float cachedToFloat(String text) {
        Float value = FLOAT_CACHE.get(text);
        if (value == null) {
            value = toFloat(text, 0f);
            FLOAT_CACHE.put(text, value);
        }
        return value;
    }

    /**
     * 保留 scale 位小数（四舍五入）
     */
    public static float keepDecimalPoint(float value, int scale) {
        // Going through Float.toString gives the short decimal text, so 0.455f becomes "0.455" and
        // then 0.46, with ties rounded up.
        return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
