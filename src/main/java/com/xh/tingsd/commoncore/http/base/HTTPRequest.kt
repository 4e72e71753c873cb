/*
 * Builds one HTTP call through static factories, an optional setData, then send, which returns a
 * lazy Single that runs a blocking HttpURLConnection call on the io scheduler. execute resolves
 * the base URL from the configured service key. For GET it turns data into a query string,
 * otherwise into a JSON body, and it returns the response text or throws. parse hands back the raw
 * text for String or Any targets and Gson-decodes it for other types.
 */
package com.xh.tingsd.commoncore.http.base

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.xh.tingsd.commoncore.CommonCoreManager
import com.xh.xhcore.common.http.XHMicroServer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Rx 网络请求: 地址 = 微服务(initNet 的 key)的 baseUrl + path, 在 io 线程执行。
 * 返回 String 时给出原始内容, 其他类型用 Gson 解析; 非 2xx 以服务端的 msg 作为错误信息。
 */
class HTTPRequest private constructor(private val method: String, private val path: String) {
    private var data: Any? = null

    companion object {
        private val gson = Gson()

        @JvmStatic
        fun sendGet(url: String, vararg fmt: Any?): HTTPRequest = HTTPRequest("GET", format(url, fmt))

        @JvmStatic
        fun sendPost(url: String, vararg fmt: Any?): HTTPRequest = HTTPRequest("POST", format(url, fmt))

        @JvmStatic
        fun sendPut(url: String, vararg fmt: Any?): HTTPRequest = HTTPRequest("PUT", format(url, fmt))

        @JvmStatic
        fun sendPatch(url: String, vararg fmt: Any?): HTTPRequest = HTTPRequest("PATCH", format(url, fmt))

        /**
         * String.format runs only when arguments are given, so a path containing % with no
         * arguments is kept literally.
         */
        private fun format(url: String, fmt: Array<out Any?>): String =
            if (fmt.isEmpty()) url else String.format(url, *fmt)
    }

    fun setData(data: Any?): HTTPRequest {
        this.data = data
        return this
    }

    fun <T> send(clazz: Class<T>): Single<T> = send(clazz as Type)

    /**
     * fromCallable defers the network call until subscription, and each subscription sends its own
     * request.
     */
    fun <T> send(type: Type): Single<T> = Single.fromCallable<T> { parse(execute(), type) }
        .subscribeOn(Schedulers.io())

    fun <E, L : List<E>> sendList(clazz: Class<E>): Single<L> =
        send(TypeToken.getParameterized(ArrayList::class.java, clazz).type)

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(body: String, type: Type): T {
        // Raw text is returned even when blank. Any other target type rejects a blank body or one
        // that Gson decodes to null.
        if (type == String::class.java || type == Any::class.java) return body as T
        if (body.isBlank()) throw RuntimeException("empty response: $path")
        return gson.fromJson<T>(body, type) ?: throw RuntimeException("empty response: $path")
    }

    private fun execute(): String {
        val base = XHMicroServer.baseUrl(CommonCoreManager.get().serviceKey)
        var url = base + path
        val body: String?
        if (method == "GET") {
            val query = toQuery(data)
            // Appends with & when the path already carries a query, e.g. /a?x=1 plus y=2 becomes
            // /a?x=1&y=2.
            if (query.isNotEmpty()) url += (if (url.contains('?')) "&" else "?") + query
            body = null
        } else {
            // A String is sent unchanged under the JSON content type; anything else is serialized
            // with Gson.
            body = when (val d = data) {
                null -> null
                is String -> d
                else -> gson.toJson(d)
            }
        }
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            // PATCH 不被 HttpURLConnection 支持, 用 POST 加覆盖头
            conn.requestMethod = if (method == "PATCH") "POST" else method
            if (method == "PATCH") conn.setRequestProperty("X-HTTP-Method-Override", "PATCH")
            conn.connectTimeout = 15000
            conn.readTimeout = 15000
            conn.setRequestProperty("Accept", "application/json")
            if (body != null) {
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = conn.responseCode
            // Non-2xx responses are read from errorStream, which may be null and then gives empty
            // text.
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            // The server's msg field becomes the exception message when present, otherwise text
            // such as HTTP 404.
            if (code !in 200..299) throw RuntimeException(errorMsg(text) ?: "HTTP $code")
            return text
        } finally {
            // Runs after both return and throw, so the connection is released on every path.
            conn.disconnect()
        }
    }

    private fun errorMsg(text: String): String? = try {
        val json = JsonParser.parseString(text)
        // Non-JSON text, a non-object, a missing msg or a msg that cannot be read as a string all
        // yield null, through either the check or the catch.
        if (json.isJsonObject && json.asJsonObject.has("msg")) json.asJsonObject.get("msg").asString else null
    } catch (e: Exception) {
        null
    }

    /**
     * GET 参数: Map 或 Bean 的顶层字段拼成查询串, 数组以逗号连接; 单独的字符串(路径里已带id)忽略
     */
    private fun toQuery(data: Any?): String {
        if (data == null || data is String) return ""
        val tree: JsonElement = gson.toJsonTree(data)
        // Lists and bare primitives produce no query.
        if (!tree.isJsonObject) return ""
        // Example: {ids:[1,2], name:"a b", x:null} becomes ids=1%2C2&name=a+b. Null fields are
        // dropped, and nested objects are sent as their JSON text.
        return (tree as JsonObject).entrySet().filter { !it.value.isJsonNull }.joinToString("&") { (k, v) ->
            val value = when {
                v.isJsonPrimitive -> v.asString
                v.isJsonArray -> v.asJsonArray.joinToString(",") { if (it.isJsonPrimitive) it.asString else it.toString() }
                else -> v.toString()
            }
            URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }
    }
}
