/*
 * Thread-safe rate limiter over the monotonic elapsed-realtime clock.
 */
package com.xh.tingsd.commoncore.help;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 时间间隔控制: 距上次允许的操作超过间隔才允许再次操作
 */
public class TimeIntervalHelper {
    private final long intervalMs;
    private long lastTime = -1;

    public TimeIntervalHelper(long interval, TimeUnit unit) {
        this.intervalMs = unit.toMillis(interval);
    }

    public synchronized boolean canDo() {
        long now = SystemClock.elapsedRealtime();
        // The first call always passes. Example with 500 ms: calls at 0, 300 and 600 return true,
        // false, true, because rejected calls do not move lastTime.
        if (lastTime < 0 || now - lastTime >= intervalMs) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
