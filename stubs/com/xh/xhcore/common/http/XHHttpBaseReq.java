// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.http;

import com.xuehai.provider.core.db.CPVDUserData;
import com.xuehai.provider.core.dto.CPVDUser;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.networkclient.HttpRequest;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends a request to a micro-service over HTTP on a background thread and answers through the
 * callback on the main thread. URL = XHMicroServer.baseUrl(serviceCode) + url.
 */
public class XHHttpBaseReq {
    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger IDS = new AtomicInteger();

    /**
     * GET and DELETE send the parameters as a query string, the other methods as a JSON body (a
     * String is sent as it is). PATCH goes as POST with X-HTTP-Method-Override. Returns a request id.
     */
    @SuppressWarnings("rawtypes")
    public static <E> int requestWithObject(String serviceCode, HttpRequest.RequestMethod method, String url, E params,
                                            HashMap headers, Object extra, XHRequestCallBack.HttpCallBack callBack) {
        int id = IDS.incrementAndGet();
        EXECUTOR.execute(() -> send(serviceCode, method, url, params, headers, callBack));
        return id;
    }

    @SuppressWarnings("rawtypes")
    private static void send(String serviceCode, HttpRequest.RequestMethod method, String url, Object params,
                             Map headers, XHRequestCallBack.HttpCallBack callBack) {
        String base = XHMicroServer.baseUrl(serviceCode);
        String full = (base == null ? "" : base) + url;
        boolean queryParams = method == HttpRequest.RequestMethod.GET || method == HttpRequest.RequestMethod.DELETE;
        if (queryParams) {
            String query = toQuery(params);
            if (!query.isEmpty()) full += (full.contains("?") ? "&" : "?") + query;
        }
        String label = method + " " + full;
        HttpURLConnection conn = null;
        try {
            if (base == null) throw new IOException("no address for service " + serviceCode);
            conn = (HttpURLConnection) new URL(full).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (method == HttpRequest.RequestMethod.PATCH) {
                conn.setRequestMethod("POST");
                conn.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            } else {
                conn.setRequestMethod(method.name());
            }
            conn.setRequestProperty("Accept", "application/json");
            // The platform's library sends the signed-in session with every request; the stand-in sends the user's id.
            CPVDUser user = CPVDUserData.getUser(null);
            if (user != null) conn.setRequestProperty("X-User-Id", String.valueOf(user.getUserId()));
            if (headers != null) {
                for (Object e : headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) e;
                    conn.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            if (!queryParams) {
                byte[] body = toBody(params).getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : read(in);
            LogUtils.d("XHHttp", label + " -> " + code);
            if (code >= 200 && code < 300) {
                deliverSuccess(callBack, label, code, text);
            } else {
                deliverFailure(callBack, code, errorMsg(text, conn.getResponseMessage()), text,
                        label + " -> " + code + " " + text);
            }
        } catch (IOException e) {
            LogUtils.e(label + " failed: " + e);
            deliverFailure(callBack, -1, String.valueOf(e.getMessage()), null, label + " -> " + e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void deliverSuccess(XHRequestCallBack.HttpCallBack callBack, String label, int code, String text) {
        Type type = resultType(callBack.getClass());
        Object result;
        try {
            if (text.isEmpty()) {
                result = null;
            } else if (type == String.class || type == Object.class) {
                result = text;
            } else {
                result = GSON.fromJson(text, type);
            }
        } catch (RuntimeException e) {
            String why = label + " -> " + code + " unparsable as " + type + " (" + e + ")";
            LogUtils.e(why);
            deliverFailure(callBack, code, "数据解析错误", null, why + ": " + text);
            return;
        }
        MAIN.post(() -> {
            callBack.setMessages(null, label + " -> " + code);
            callBack.success(result);
        });
    }

    /** Sets the error body and diagnostic text, then businessFailed, then failed unless handled. */
    @SuppressWarnings("rawtypes")
    private static void deliverFailure(XHRequestCallBack.HttpCallBack callBack, int code, String msg, String body, String httpMsg) {
        MAIN.post(() -> {
            callBack.setMessages(TextUtils.isEmpty(body) ? null : body, httpMsg);
            if (!callBack.businessFailed(code, body)) {
                callBack.failed(code, msg);
            }
        });
    }

    /** The msg of a {code,msg} error body, else the HTTP reason. */
    private static String errorMsg(String body, String reason) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject() && e.getAsJsonObject().has("msg")) return e.getAsJsonObject().get("msg").getAsString();
        } catch (RuntimeException ignored) {
        }
        return reason == null ? "" : reason;
    }

    /** T of HttpCallBack<T>, walking the generic superclasses of the callback's class. */
    private static Type resultType(Class<?> clazz) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = clazz;
        while (c != null && c != XHRequestCallBack.HttpCallBack.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) pt.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = pt.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type a = args[i];
                    bound.put(vars[i], a instanceof TypeVariable && bound.containsKey(a) ? bound.get(a) : a);
                }
                c = raw;
            } else {
                c = (Class<?>) sup;
            }
        }
        Type t = bound.get(XHRequestCallBack.HttpCallBack.class.getTypeParameters()[0]);
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }

    private static String toBody(Object params) {
        if (params == null) return "";
        if (params instanceof String) return (String) params;
        return GSON.toJson(params);
    }

    /** Top-level fields of a bean or map as a query string; a bare String (an id) adds nothing. */
    private static String toQuery(Object params) {
        if (params == null || params instanceof String) return "";
        JsonElement tree = GSON.toJsonTree(params);
        if (!tree.isJsonObject()) return "";
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            String value;
            if (v.isJsonPrimitive()) {
                value = v.getAsString();
            } else if (v.isJsonArray() && allPrimitive(v.getAsJsonArray())) {
                StringBuilder joined = new StringBuilder();
                for (JsonElement item : v.getAsJsonArray()) {
                    if (joined.length() > 0) joined.append(',');
                    joined.append(item.getAsString());
                }
                value = joined.toString();
            } else {
                value = v.toString();
            }
            if (sb.length() > 0) sb.append('&');
            sb.append(encode(e.getKey())).append('=').append(encode(value));
        }
        return sb.toString();
    }

    private static boolean allPrimitive(JsonArray array) {
        for (JsonElement item : array) {
            if (!item.isJsonPrimitive()) return false;
        }
        return true;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
