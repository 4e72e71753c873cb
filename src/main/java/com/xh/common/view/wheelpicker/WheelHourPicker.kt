/*
 * A wheel of hours ending at 23 that starts at the current hour when the chosen day of month
 * equals today's and fromNowToMax is on, and at 0 otherwise. setDay and the fromNowToMax setter
 * rebuild it through updateHour, which keeps the hour shown before the rebuild if it is still in
 * range.
 */
package com.xh.common.view.wheelpicker

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * 小时选择：所选日为今天且 fromNowToMax 时从当前小时开始，否则 0~23
 */
class WheelHourPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelPicker(context, attrs) {
    private val mCalendar = Calendar.getInstance()
    private val mToday = mCalendar[Calendar.DATE]
    private var mDay = mToday
    private var mSelectedHour = mCalendar[Calendar.HOUR_OF_DAY]
    private val mData = ArrayList<Int>()

    var fromNowToMax: Boolean = true
        set(value) {
            field = value
            updateHour()
        }

    init {
        updateHour()
    }

    fun setDay(day: Int) {
        mDay = day
        updateHour()
    }

    fun setSelectedHour(hour: Int) {
        mSelectedHour = hour
        setSelectedItemPosition(mData.indexOf(hour).coerceAtLeast(0))
    }

    val currentHour: Int
        get() = mData[currentItemPosition]

    private fun updateHour() {
        // On the first build mData is empty and currentHour cannot be read, so the stored hour is
        // used instead.
        val keep = if (mData.isEmpty()) mSelectedHour else currentHour
        mCalendar.timeInMillis = System.currentTimeMillis()
        val min = if (mDay == mCalendar[Calendar.DATE] && fromNowToMax) mCalendar[Calendar.HOUR_OF_DAY] else 0
        mData.clear()
        mData.addAll(min..23)
        super.setData(mData.map { "${it}时" })
        // e.g. keeping 9 after the range becomes 15..23 gives indexOf -1, clamped to the first
        // item, hour 15.
        setSelectedItemPosition(mData.indexOf(keep).coerceAtLeast(0))
    }
}
