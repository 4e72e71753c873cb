/*
 * A wheel of consecutive years, by default ten either side of the current year, where mData maps
 * each wheel position to its year.
 */
package com.xh.common.view.wheelpicker

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * 年份选择，默认今年前后各 10 年，初始选中今年
 */
class WheelYearPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelPicker(context, attrs) {
    private val mData = ArrayList<Int>()
    private var mSelectedYear = Calendar.getInstance()[Calendar.YEAR]

    init {
        setYearFrame(mSelectedYear - 10, mSelectedYear + 10)
    }

    fun setYearFrame(start: Int, end: Int) {
        mData.clear()
        mData.addAll(start..end)
        super.setData(mData.map { "${it}年" })
        // Keeps the selection inside a new frame, e.g. frame 2000..2005 with stored year 2010
        // selects 2005.
        selectedYear = mSelectedYear.coerceIn(start, end)
    }

    var selectedYear: Int
        get() = mSelectedYear
        set(value) {
            mSelectedYear = value
            setSelectedItemPosition(mData.indexOf(value).coerceAtLeast(0))
        }

    val currentYear: Int
        get() = mData[currentItemPosition]
}
