/*
 * Date and string helpers. Two functions build "yyyy-MM-dd" text for the first or last day of the
 * receiver's month in the default locale and timezone, each with a time suffix appended. A third
 * parses a string to epoch milliseconds.
 */
package com.xh.common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Date获取当月的第一天
 * @receiver Date
 * @param pattern String
 * @return String?
 */
fun Date.getFirstDayOfMonth(pattern: String = " 00:00:00"): String? {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MONTH, 0)
    val firstDate = calendar.time
    // The result is null only when the default Calendar is not a GregorianCalendar. Otherwise a
    // date on day 15 gives the same year and month with day 01, followed by pattern.
    val startCalendar = Calendar.getInstance() as? GregorianCalendar
    startCalendar?.let {
        it.time = firstDate
        it.set(Calendar.DAY_OF_MONTH, 1)
        val firstDayOfMonth = format.format(it.time)
        return StringBuffer().append(firstDayOfMonth).append(pattern).toString()
    }
    return null
}

/**
 * Date获取当月的最后一天
 * @receiver Date
 * @param pattern String
 * @return String
 */
fun Date.getLastDayOfMonth(pattern: String = " 23:59:59"): String {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MONTH, 0)
    // Moving one month ahead, then to day 1, then back one day lands on the last day of the month.
    // For January 31, adding a month clamps to the end of February, day 1 gives February 1, and
    // minus one day gives January 31.
    calendar.add(Calendar.MONTH, 1) // 加一个月
    calendar.set(Calendar.DATE, 1) // 设置为该月第一天
    calendar.add(Calendar.DATE, -1) // 再减一天即为上个月最后一天
    val lastDayOfMonth = format.format(calendar.time)
    return StringBuffer().append(lastDayOfMonth).append(pattern).toString()
}

/**
 * The string must match pattern, which defaults to "yyyy-MM-dd HH:mm:ss".
 */
fun String.stringToLong(pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
    return try {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val date = simpleDateFormat.parse(this);
        date.time
    } catch (e: Exception) {
        Date().time
    }
}
