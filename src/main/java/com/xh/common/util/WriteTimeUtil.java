package com.xh.common.util;

import android.os.SystemClock;

import com.xh.xhcore.common.util.XHSPUtil;

public class WriteTimeUtil {

    private static final String KEY_START_TIME = "WriteTimeUtil";

    private WriteTimeUtil() {
    }

    /**
     * 记录开始时间
     */
    public static void start() {
        XHSPUtil.put(KEY_START_TIME,
                SystemClock.elapsedRealtime());
    }

    /**
     * 清除开始时间
     */
    public static void stop() {
        XHSPUtil.put(KEY_START_TIME, 0L);
    }

    /**
     * 获得自开始以来经过的时间
     *
     * @return 经过的毫秒数
     */
    public static long getWriteTime() {
        long writeTime = 0L;
        // KEY_START_TIME is the same key that start() writes. After stop() the stored 0 means no
        // start time, so this returns 0.
        long startTime = XHSPUtil.getLong(KEY_START_TIME);
        if (startTime > 0L) {
            writeTime = SystemClock.elapsedRealtime() - startTime;
        }
        return writeTime;
    }
}
