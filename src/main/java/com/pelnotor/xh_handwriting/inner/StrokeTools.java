/*
 * Splits text on a literal separator without building an array, handing each segment to a callback
 * in order.
 */
package com.pelnotor.xh_handwriting.inner;

/**
 * 笔画串工具
 */
public class StrokeTools {

    /**
     * 按 separator（非正则）依次回调每一段，空段也会回调
     */
    public static void splitString(String text, String separator, SplitCallback callback) {
        if (text == null || callback == null) {
            return;
        }
        int index = 0;
        int start = 0;
        int end;
        // For "a==b" with "=" the calls are (0,"a"), (1,"") and (2,"b"). An empty text yields one
        // call with "".
        while ((end = text.indexOf(separator, start)) != -1) {
            callback.onSplit(index++, text.substring(start, end));
            start = end + separator.length();
        }
        callback.onSplit(index, text.substring(start));
    }
}
