package com.xh.common.util;

import android.os.SystemClock;

import com.xh.xhcore.common.util.XHSPUtil;

public class WriteTimeUtil {

    private static final String TAG = "WriteTimeUtil";

    private WriteTimeUtil() {
    }

    /**
     * 记录开始时间
     */
    public static void start() {
        XHSPUtil.put("WriteTimeUtil",
                SystemClock.elapsedRealtime());
    }

    /**
     * 清除开始时间
     */
    public static void stop() {
        XHSPUtil.put("WriteTimeUtil", 0L);
    }

    /**
     * 获得自开始以来经过的时间
     *
     * @return 经过的毫秒数
     */
    public static long getWriteTime() {
        long writeTime = 0L;
        // TAG is the same key that start() writes. After stop() the stored 0 means no start time,
        // so this returns 0.
        long startTime = XHSPUtil.getLong(TAG);
        if (startTime > 0L) {
            writeTime = SystemClock.elapsedRealtime() - startTime;
        }
        return writeTime;
    }
}
