/*
 * Null-tolerant list helpers. safeList returns the same list or a new empty ArrayList. safeGet
 * returns null for a null list or an index outside 0..size-1, e.g. index 3 of a three-element
 * list.
 */
package com.xh.tingsd.commoncore.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * null 返回空列表
     */
    public static <T> List<T> safeList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 越界或null返回null
     */
    public static <T> T safeGet(int position, List<T> list) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }
}
