/*
 * Turns footnote tags into clickable blue superscript markers. The factories create a TagFootNotes
 * handler, whose start appends "[index]" and spans it with a TagFootNotesSpan holding the index
 * and the tag's inner HTML. A tap on the marker passes that span to the optional OnFootNotesClick
 * callback.
 */
package com.xh.common.view.article.tag

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.SuperscriptSpan
import android.view.MotionEvent
import android.widget.TextView
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.listener.OnSpanTouchListener
import com.daltezo.text.tag.TagHandler
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter

object FootNotes {
    const val TAG_FOOT_NOTES = "footnotes"
    const val TextSize: Float = 18F

    interface OnFootNotesClick {
        fun onClick(span: TagFootNotesSpan)
    }

    data class Entity(val index: Int, val content: String)

    class TagFootNotes<Config : ITagHandlerConfig>(val callBack: OnFootNotesClick? = null) :
        TagHandler<Config>(TAG_FOOT_NOTES) {
        /**
         * Kept across start calls: if a tag's index attribute is missing or not an integer, the
         * previous value (initially -1) is reused.
         */
        var index = -1
        var content = ""
        /**
         * Child nodes are not visited, so the footnote body reaches the reader only as the Entity
         * content captured in start.
         */
        override fun getFilterResult(): NodeFilter.FilterResult {
            return NodeFilter.FilterResult.SKIP_CHILDREN
        }

        override fun start(text: SpannableStringBuilder, node: Node) {
            index = try {
                node.attr("index").toInt()
            } catch (e: Exception) {
                index
            }
            content = try {
                (node as Element).html()
            } catch (e: Exception) {
                ""
            }
            val sta = text.length
            val builder = StringBuilder().apply {
                append("[")
                append(index)
                append("]")
            }
            text.append(builder)
            // Example: <footnotes index="3">x</footnotes> appends "[3]", and the span covers those
            // three characters from sta to the new end; exclusive on both sides, so later appended
            // text does not extend it.
            text.setSpan(
                TagFootNotesSpan(Entity(index, content), callBack),
                sta,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        override fun end(text: SpannableStringBuilder, node: Node) = Unit
    }

    class TagFootNotesSpan(val data: Entity, val callBack: OnFootNotesClick? = null) :
        SuperscriptSpan(), OnSpanTouchListener {

        /**
         * Draw and measure states set the same color and size, so the marker is measured at the
         * width it is drawn; the size is TextSize converted by TextViewAdaptationUtil.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.color = Color.BLUE
            textPaint.textSize = TextViewAdaptationUtil.getTextSizeInPixel(TextSize)
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            super.updateMeasureState(textPaint)
            textPaint.color = Color.BLUE
            textPaint.textSize = TextViewAdaptationUtil.getTextSizeInPixel(TextSize)
        }

        override fun onClick(widget: TextView, x: Float, y: Float) = callBack?.onClick(this) ?: Unit

        override fun containIn(x: Float, y: Float): Boolean = true
        override fun isCanClick(): Boolean = true
        override fun onTouchEvent(
            widget: TextView,
            buffer: Spannable,
            event: MotionEvent
        ): Boolean {
            return false
        }
    }
}
