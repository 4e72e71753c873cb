// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
package com.daltezo.text.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import org.jsoup.nodes.Attributes

/** 测量文字用的画笔 */
object TextPaintUtils {
    fun getPaint(textSize: Float, typeface: Typeface?): TextPaint =
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            this.typeface = typeface
        }
}

object AttributesUtils {
    /**
     * 读 width / height 属性（可带 px）写入 dimens[0] / dimens[1]；缺失或无法解析时为 0
     */
    fun analysisWidthHeight(attrs: Attributes, dimens: FloatArray) {
        dimens[0] = parseSize(attrs.get("width"))
        dimens[1] = parseSize(attrs.get("height"))
    }

    fun parseSize(value: String?): Float =
        value?.trim()?.removeSuffix("px")?.trim()?.toFloatOrNull() ?: 0f
}

object PTCLogUtils {
    fun eTag(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
