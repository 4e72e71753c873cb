/*
 * Tells whether a string is an http or https address, ignoring case and outer whitespace; null
 * gives false.
 */
package com.xh.tingsd.commoncore.util;

public class HttpUtil {

    /**
     * 是否网络地址(http/https)
     */
    public static boolean isNetUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
