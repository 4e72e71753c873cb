// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
package com.daltezo.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.widget.TextView
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.listener.OnSpanTouchListener

/**
 * 与所在行垂直居中的图片；点击时交给配置的 onImageSpanClick（source 为图片地址）
 */
class AlignCenterImageSpan(
    drawable: Drawable,
    source: String?,
    private val config: ITagHandlerConfig? = null
) : ImageSpan(drawable, source ?: ""), OnSpanTouchListener {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            val center = (font.descent + font.ascent) / 2
            fm.ascent = minOf(font.ascent, center - rect.height() / 2)
            fm.descent = maxOf(font.descent, center + rect.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        canvas.translate(x, ((top + bottom) - d.bounds.height()) / 2f)
        d.draw(canvas)
        canvas.restore()
    }

    override fun onClick(widget: TextView, x: Float, y: Float) {
        config?.onImageSpanClick(this)
    }

    override fun containIn(x: Float, y: Float): Boolean = true
    override fun isCanClick(): Boolean = config != null
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean = false
}
