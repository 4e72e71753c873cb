/*
 * Wraps WheelPicker so it can be fed a typed list. bindData shows each item as text and keeps the
 * list, and current and setSelected then read that list by wheel position.
 */
package com.xh.common.view.wheelpicker

import android.content.Context
import android.util.AttributeSet

import com.aigestudio.wheelpicker.WheelPicker

class SimpleWheelPicker : WheelPicker {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     *  绑定数据，列表数据更新
     */
    fun <T> bindData(
        data: List<T>,
        transform: (T) -> String = { it.toString() },
        listener: ((T, Int) -> Unit)? = null
    ) {
        mData = data
        setData(data.map(transform))
        // Maps the picked position back to the item in the list passed to this call.
        setOnItemSelectedListener { _, _, position ->
            listener?.invoke(data[position], position)
        }
        setSelectedItemPosition(0)
    }

    /**
     * 当前选中item
     */
    fun <T> current() = mData[currentItemPosition] as T

    /**
     *  赋值
     */
    fun <T> setSelected(t: T) {
        val itemPosition = mData.indexOf(t)
        if (itemPosition > -1) setSelectedItemPosition(itemPosition)
    }

    /**
     * Set only by bindData, so calling current or setSelected before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mData: List<*>

}
