/*
 * A fixed wheel of months 1 to 12 where item position plus one is the month number; it starts on
 * the current month.
 */
package com.xh.common.view.wheelpicker

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * 月份选择 1~12，初始选中本月
 */
class WheelMonthPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelPicker(context, attrs) {
    private var mSelectedMonth = Calendar.getInstance()[Calendar.MONTH] + 1

    init {
        super.setData((1..12).map { "${it}月" })
        setSelectedItemPosition(mSelectedMonth - 1)
    }

    var selectedMonth: Int
        get() = mSelectedMonth
        set(value) {
            mSelectedMonth = value
            // Out-of-range values are clamped, so 0 selects January and 13 December, while the
            // getter still returns the raw value.
            setSelectedItemPosition((value - 1).coerceIn(0, 11))
        }

    val currentMonth: Int
        get() = currentItemPosition + 1
}
