// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
package com.daltezo.text.listener

import android.graphics.Typeface
import com.daltezo.text.span.AlignCenterImageSpan

/**
 * 标签处理器读取的排版配置（由 TagBuilder 实现）
 */
interface ITagHandlerConfig {
    fun textColor(): Int
    fun headerColor(): Int
    fun textSize(): Float
    fun typeFace(): Typeface
    fun density(): Float
    fun maxShownWidth(): Float
    fun maxShownHeight(): Float

    /** 同一次解析中该标签名的处理器，没有时为 null */
    fun getHandler(tagName: String): ITagHandler<*>?

    fun onImageSpanClick(imageSpan: AlignCenterImageSpan)
}
