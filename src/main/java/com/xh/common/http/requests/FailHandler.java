/*
 * Turns a failed request into a call on the caller's callback, for both the HttpCallBack and
 * CallBack styles. The first two overloads let ErrorInfoUtil process the business-error text. If
 * it handles the text, the lambda reports code -1 with the ErrorInfo message, or a fixed fallback
 * when ErrorInfo is null. The last two overloads take an already-parsed flag and ErrorInfo instead
 * of raw text.
 */
package com.xh.common.http.requests;

import com.xh.common.exception.ErrorInfo;
import com.xh.common.exception.ErrorInfoUtil;
import com.xh.common.http.CallBack;
import com.xh.xhcore.common.http.XHRequestCallBack;

public class FailHandler {

    public static void handleFail(int i, String s, String businessErrorMsg, XHRequestCallBack.HttpCallBack callback) {
        boolean isHandled = ErrorInfoUtil.handleErrorInfo(businessErrorMsg, errorInfo -> {
            if (callback != null) {
                callback.failed(-1, errorInfo == null ? "未知的业务异常" : errorInfo.getMsg());
            }
        });
        // The raw code and message go out only when ErrorInfoUtil does not report the text as
        // handled.
        if (!isHandled && callback != null) {
            callback.failed(i, s);
        }
    }

    public static void handleFail(int i, String s, String businessErrorMsg, CallBack callback) {
        boolean isHandled = ErrorInfoUtil.handleErrorInfo(businessErrorMsg, errorInfo -> {
            if (callback != null) {
                callback.onFail(-1, errorInfo == null ? "未知的业务异常" : errorInfo.getMsg(), "");
            }
        });
        if (!isHandled && callback != null) {
            callback.onFail(i, s, "");
        }
    }


    public static void handleFail(int i, String s, boolean isBusinessError, ErrorInfo errorInfo, CallBack callBack) {
        if (callBack != null) {
            if (isBusinessError && errorInfo != null) {
                callBack.onFail(-1, errorInfo.getMsg(), "");
            } else {
                callBack.onFail(i, s, "");
            }
        }
    }

    public static void handleFail(int i, String s, boolean isBusinessError, ErrorInfo errorInfo, XHRequestCallBack.HttpCallBack callBack) {
        if (callBack != null) {
            if (isBusinessError && errorInfo != null) {
                // Unlike the CallBack overload, this one keeps the original code i even for a
                // business error.
                callBack.failed(i, errorInfo.getMsg());
            } else {
                callBack.failed(i, s);
            }
        }
    }

}
