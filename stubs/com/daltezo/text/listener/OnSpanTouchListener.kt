// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
package com.daltezo.text.listener

import android.text.Spannable
import android.view.MotionEvent
import android.widget.TextView

/**
 * 可点击的 span：PowerTextMovementMethod 在触摸到它时回调
 */
interface OnSpanTouchListener {
    fun onClick(widget: TextView, x: Float, y: Float)
    fun containIn(x: Float, y: Float): Boolean
    fun isCanClick(): Boolean

    /** 返回 true 表示已消费该事件 */
    fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean
}
