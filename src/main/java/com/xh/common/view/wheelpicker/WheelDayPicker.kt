/*
 * A wheel listing day 1 to the last day of the chosen year and month. setYear and setMonth each
 * rebuild the list through updateDays, which reselects mSelectedDay clamped into the new month.
 */
package com.xh.common.view.wheelpicker

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * 日期选择：列出所选年月的 1 日至月末，初始为本月
 */
class WheelDayPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelPicker(context, attrs) {
    private val mCalendar = Calendar.getInstance()
    private var mYear = mCalendar[Calendar.YEAR]
    private var mMonth = mCalendar[Calendar.MONTH] + 1
    private var mSelectedDay = mCalendar[Calendar.DATE]
    private var mMaxDay = 31

    init {
        updateDays()
    }

    fun setYear(year: Int) {
        mYear = year
        updateDays()
    }

    fun setMonth(month: Int) {
        mMonth = month
        updateDays()
    }

    fun setSelectedDay(day: Int) {
        mSelectedDay = day
        // e.g. a stored day of 31 selects the last item of a 28-day February, while mSelectedDay
        // still holds 31 for a later longer month.
        setSelectedItemPosition((day - 1).coerceIn(0, mMaxDay - 1))
    }

    val currentDay: Int
        get() = currentItemPosition + 1

    private fun updateDays() {
        // mMonth is 1-based and Calendar months are 0-based; day 1 exists in every month, so the
        // date never spills into the next one before getActualMaximum reads it.
        mCalendar.set(mYear, mMonth - 1, 1)
        mMaxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        super.setData((1..mMaxDay).map { "${it}日" })
        setSelectedDay(mSelectedDay)
    }
}
