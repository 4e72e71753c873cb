/*
 * A wheel of minutes whose lower end depends on time: when the chosen day of month and hour are
 * the current ones and fromNowToMax is on, it runs from the current minute to 59, otherwise 0 to
 * 59. updateMinute rebuilds mData and the shown labels together, so wheel positions map one-to-one
 * to mData entries; setHour and the fromNowToMax setter both trigger it, and each rebuild moves
 * the selection to the first item.
 */
package com.xh.common.view.wheelpicker

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * 分钟选择：所选日、时为当前时刻且 fromNowToMax 时从当前分钟开始，否则 0~59
 */
class WheeMinutePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelPicker(context, attrs) {
    private val mCalendar = Calendar.getInstance()
    private var mHour = mCalendar[Calendar.HOUR_OF_DAY]
    private var mDay = mCalendar[Calendar.DATE]
    private val mData = ArrayList<Int>()

    var fromNowToMax: Boolean = true
        set(value) {
            field = value
            updateMinute()
        }

    init {
        updateMinute()
    }

    fun setHour(hour: Int, day: Int) {
        mHour = hour
        mDay = day
        updateMinute()
    }

    fun setSelectedMinute(minute: Int) {
        // A minute outside the current range gives indexOf -1, which is clamped to the first item.
        setSelectedItemPosition(mData.indexOf(minute).coerceAtLeast(0))
    }

    val currentMinute: Int
        get() = mData[currentItemPosition]

    private fun updateMinute() {
        mCalendar.timeInMillis = System.currentTimeMillis()
        val now = mCalendar[Calendar.DATE] == mDay && mCalendar[Calendar.HOUR_OF_DAY] == mHour
        // e.g. at 14:37 with hour 14 on today's date, the list is 37..59, 23 items.
        val min = if (now && fromNowToMax) mCalendar[Calendar.MINUTE] else 0
        mData.clear()
        mData.addAll(min..59)
        super.setData(mData.map { "${it}分" })
        setSelectedItemPosition(0)
    }
}
