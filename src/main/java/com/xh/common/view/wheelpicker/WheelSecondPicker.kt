/*
 * Wheel of seconds labelled with 秒, rebuilt whenever the minute or fromNowToMax changes. The
 * calendar is read once at creation, so "now" means the second at which the picker was built.
 * updateSecond fills mData and the wheel labels from the same range, and currentSecond reads mData
 * at the wheel position.
 */
package com.xh.common.view.wheelpicker

import android.content.Context
import android.util.AttributeSet

import com.aigestudio.wheelpicker.WheelPicker

import java.util.Calendar

class WheelSecondPicker : WheelPicker {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
       updateSecond()
    }

    private val mCalendar = Calendar.getInstance()

    //    选择的分
    private var mMinute = mCalendar[Calendar.MINUTE]

    //    实时时间   分
    private var mCurrentMinute = mMinute

    private var mSelectedSecond: Int = 0

    private val mData = ArrayList<Int>()

    /**
     *  select now to the max second
     *  else  select the min to max second
     */
    var fromNowToMax: Boolean = true
        set(value) {
            field = value
            updateSecond()
        }

    private fun updateSecond() {
        mData.clear()

        mCalendar[Calendar.MINUTE] = mMinute
        var max = mCalendar.getActualMaximum(Calendar.SECOND)

        // current minute starts from the current second
        var min = if (mCurrentMinute == mMinute && fromNowToMax) {
            mCalendar[Calendar.SECOND]
        } else {
            0
        }
        if (min <= max) {
            // The loop compares the value before incrementing it, so max itself is added and the
            // loop stops right after it.
            do {
                mData.add(min)
            } while (min++ != max)
        }
        super.setData(mData.map { "${it}秒" })
        mSelectedSecond = mCalendar[Calendar.SECOND]
        // Each rebuild moves the wheel back to the first second in the range.
        setSelectedItemPosition(0)
    }

    val currentSecond: Int
        get() = mData[currentItemPosition]

    fun setMinute(minute: Int) {
        mMinute = minute
        updateSecond()
    }

    fun setSelectedSecond(second: Int) {
        mSelectedSecond = second
        updateSelectedSecond()
    }

    private fun updateSelectedSecond() {
        setSelectedItemPosition(mData.indexOf(mSelectedSecond))
    }
}
