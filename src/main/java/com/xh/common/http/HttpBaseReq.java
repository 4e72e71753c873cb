/*
 * Thin static wrapper that sends every request through XHHttpBaseReq.requestWithObject. Each of
 * the five methods uses its own HTTP verb but the same fixed first argument and one shared header
 * map. Each returns the int that call gives back.
 */
package com.xh.common.http;

import android.text.TextUtils;

import com.xh.common.base.XHApplication;
import com.xh.networkclient.HttpRequest;
import com.xh.xhcore.common.http.XHHttpBaseReq;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xuehai.provider.core.db.CPVDUserData;
import com.xuehai.provider.core.dto.CPVDUser;

import java.util.HashMap;

public class HttpBaseReq {

    /**
     * Filled once, when the class is first loaded, by an instance initializer of an anonymous
     * HashMap subclass. If no user is stored at that moment, the map stays empty from then on. A
     * stored user with an empty device number sends "unknown".
     */
    private static HashMap headMap = new HashMap<String, Object>() {
        {
            CPVDUser user = CPVDUserData.getUser(XHApplication.getXHApplication());
            if (user != null) {
                put("deviceUUID", TextUtils.isEmpty(user.getDeviceNum()) ? "unknown" : user.getDeviceNum());
            }
        }
    };

    /**
     * Every call and every verb reuses this same header map object; the null argument is passed
     * through unchanged.
     */
    public static <E> int requestGet(String url, E parameters, XHRequestCallBack.HttpCallBack callBack) {
        return XHHttpBaseReq.requestWithObject(
                "SA105004",
                HttpRequest.RequestMethod.GET,
                url, parameters, headMap, null,
                callBack);
    }

    public static <E> int requestPost(String url, E parameters, XHRequestCallBack.HttpCallBack callBack) {
        return XHHttpBaseReq.requestWithObject(
                "SA105004",
                HttpRequest.RequestMethod.POST,
                url, parameters, headMap, null,
                callBack);
    }

    public static <E> int requestPut(String url, E parameters, XHRequestCallBack.HttpCallBack callBack) {
        return XHHttpBaseReq.requestWithObject(
                "SA105004",
                HttpRequest.RequestMethod.PUT,
                url, parameters, headMap, null,
                callBack);
    }

    public static <E> int requestDelete(String url, E parameters, XHRequestCallBack.HttpCallBack callBack) {
        return XHHttpBaseReq.requestWithObject(
                "SA105004",
                HttpRequest.RequestMethod.DELETE,
                url, parameters, headMap, null,
                callBack);
    }

    public static <E> int requestPatch(String url, E parameters, XHRequestCallBack.HttpCallBack callBack) {
        return XHHttpBaseReq.requestWithObject(
                "SA105004",
                HttpRequest.RequestMethod.PATCH,
                url, parameters, headMap, null,
                callBack);
    }
}
