/*
 * Parses a business error JSON string into an ErrorInfo with Gson, then reports whether its code
 * starts with one of two known prefixes.
 */
package com.xh.common.exception;

import android.text.TextUtils;

import com.google.gson.Gson;

public class ErrorInfoUtil {

    public interface Callback {
        void onHandle(ErrorInfo errorInfo);
    }

    private static final String ERROR_CODE_PREFIX = "105004";
    private static final String ERROR_CODE_PUBLIC = "100000";

    /**
     * Gives null for null or empty input, and also when Gson throws, because fromJson only prints
     * the exception.
     */
    public static ErrorInfo parse(String businessErrorMsg) {
        ErrorInfo errorInfo = null;
        if (!TextUtils.isEmpty(businessErrorMsg)) {
            errorInfo = fromJson(businessErrorMsg, ErrorInfo.class);
        }
        return errorInfo;
    }

    private static <T> T fromJson(String data, Class<T> clazz) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(data, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static boolean handleErrorInfo(String businessErrorMsg, Callback callback) {
        ErrorInfo errorInfo = parse(businessErrorMsg);
        boolean isHandled = false;
        // Compares the code's decimal text: 100000123 starts with ERROR_CODE_PUBLIC, so it counts
        // as handled. A null callback still returns true.
        if (errorInfo != null && (String.valueOf(errorInfo.getCode()).startsWith(ERROR_CODE_PREFIX) || String.valueOf(errorInfo.getCode()).startsWith(ERROR_CODE_PUBLIC))) {
            if (callback != null) {
                callback.onHandle(errorInfo);
            }
            isHandled = true;
        }
        return isHandled;
    }
}
