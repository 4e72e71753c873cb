// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
package com.daltezo.text.core

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import com.daltezo.text.listener.OnSpanTouchListener

/**
 * 把触摸交给手指下的 OnSpanTouchListener span：抬起时点击可点击的 span
 */
object PowerTextMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        val x = event.x - widget.totalPaddingLeft + widget.scrollX
        val y = event.y - widget.totalPaddingTop + widget.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y.toInt()), x)
        val spans = buffer.getSpans(offset, offset, OnSpanTouchListener::class.java)
        for (span in spans) {
            if (span.onTouchEvent(widget, buffer, event)) return true
        }
        val clickable = spans.firstOrNull { it.isCanClick() && it.containIn(x, y) }
        if (clickable != null) {
            if (event.action == MotionEvent.ACTION_UP) clickable.onClick(widget, x, y)
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
