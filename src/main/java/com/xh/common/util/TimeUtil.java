/*
 * Formatting and date arithmetic on epoch-millisecond times in the default time zone and locale.
 * Day counts divide by a fixed 24-hour length. compareDay first moves both times to local
 * midnight, while remainingDays and overDays measure from the current clock and drop partial days.
 */
package com.xh.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 */
public class TimeUtil {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 格式化为 yyyy-MM-dd HH:mm
     */
    public static String formatTime(long time) {
        return formatTimeWithFormat(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatTimeWithFormat(long time, String format) {
        // A new SimpleDateFormat on every call, since that class is not thread-safe and no
        // instance is shared here.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 发表、编辑、消息时间：yyyy-MM-dd HH:mm
     */
    public static String getDayMinFromStr2(long time) {
        return formatTimeWithFormat(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 日期：yyyy-MM-dd
     */
    public static String longTimeToString(long time) {
        return formatTimeWithFormat(time, "yyyy-MM-dd");
    }

    /**
     * 秒数转时长，如 3725 为 "1小时2分5秒"，65 为 "1分5秒"
     */
    public static String getDurationTime(long seconds) {
        if (seconds < 0) {
            // Negative input is clamped to 0, giving "0秒".
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        // Minutes appear whenever hours do, even at zero: 3605 gives "1小时0分5秒". Under a minute
        // only seconds remain, for example 5 gives "5秒".
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(secs).append("秒");
        return sb.toString();
    }

    /**
     * 两个时间相差的自然天数：end 在 start 之后为正
     */
    public static int compareDay(long start, long end) {
        // Both times go to local midnight first, so only calendar days count: 23:00 one day to
        // 01:00 the next gives 1, not 0.
        return (int) ((startOfDay(end) - startOfDay(start)) / DAY_MILLIS);
    }

    /**
     * 距截止时间还剩的整天数，已过期为 0
     */
    public static int remainingDays(long handOverTime) {
        long diff = handOverTime - System.currentTimeMillis();
        // Partial days are dropped: 36 hours left gives 1.
        return diff <= 0 ? 0 : (int) (diff / DAY_MILLIS);
    }

    /**
     * 已过截止时间的整天数，未过期为 0
     */
    public static int overDays(long handOverTime) {
        long diff = System.currentTimeMillis() - handOverTime;
        return diff <= 0 ? 0 : (int) (diff / DAY_MILLIS);
    }

    /**
     * 上周一至上周日，如 "03月04日至03月10日"
     */
    public static String getLastWeekTimeInterval(SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the first day, stepping back one week and then setting DAY_OF_WEEK to
        // Monday lands on the previous week's Monday.
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String start = format.format(calendar.getTime());
        // Sunday is six days after that Monday; the caller's format decides how both dates are
        // written.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return start + "至" + format.format(calendar.getTime());
    }

    /**
     * Returns local midnight of the given time's day.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
