// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
// The handlers of the HTML tags the app uses: body, p, br, b, i, h1-h6, img and text nodes.
package com.daltezo.text.tag

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.daltezo.text.PowerTextCore
import com.daltezo.text.listener.ITagHandler
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.span.AlignCenterImageSpan
import com.daltezo.text.utils.AttributesUtils
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeFilter

/**
 * 处理器基类：start 记下样式起点（嵌套时入栈），end 取出
 */
open class TagHandler<Config : ITagHandlerConfig>(private val tagName: String) : ITagHandler<Config> {
    protected lateinit var mConfig: Config
    private val starts = ArrayDeque<Int>()

    override fun tagName(): String = tagName

    override fun bindConfig(config: Config) {
        mConfig = config
    }

    override fun start(text: SpannableStringBuilder, node: Node) {
        starts.addLast(text.length)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        val start = starts.removeLastOrNull() ?: return
        if (start < text.length) onSpan(text, start, text.length)
    }

    /** 为 start..end 之间的文字加样式 */
    protected open fun onSpan(text: SpannableStringBuilder, start: Int, end: Int) {}

    override fun getFilterResult(): NodeFilter.FilterResult = NodeFilter.FilterResult.CONTINUE

    /** 段落类标签：前面的文字不以换行结尾时先换行 */
    protected fun ensureNewLine(text: SpannableStringBuilder) {
        if (text.isNotEmpty() && text[text.length - 1] != '\n') text.append('\n')
    }
}

/** [body] */
open class TagBody<Config : ITagHandlerConfig> : TagHandler<Config>("body")

/** [p] 段落 */
open class TagP<Config : ITagHandlerConfig> : TagHandler<Config>("p") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        ensureNewLine(text)
        super.start(text, node)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        super.end(text, node)
        text.append('\n')
    }
}

/** [br] 换行 */
open class TagBr<Config : ITagHandlerConfig> : TagHandler<Config>("br") {
    override fun end(text: SpannableStringBuilder, node: Node) {
        text.append('\n')
    }
}

/** [b] 加粗 */
open class TagB<Config : ITagHandlerConfig> : TagHandler<Config>("b") {
    override fun onSpan(text: SpannableStringBuilder, start: Int, end: Int) {
        text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** [i] 斜体 */
open class TagI<Config : ITagHandlerConfig> : TagHandler<Config>("i") {
    override fun onSpan(text: SpannableStringBuilder, start: Int, end: Int) {
        text.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** [h1]-[h6] 标题：独占一行，加粗、放大并用标题色 */
open class TagH<Config : ITagHandlerConfig>(level: Int) : TagHandler<Config>("h$level") {
    protected val mHeaderSizes = floatArrayOf(1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f)
    protected val mLevelIndex = (level - 1).coerceIn(0, mHeaderSizes.size - 1)

    override fun start(text: SpannableStringBuilder, node: Node) {
        ensureNewLine(text)
        super.start(text, node)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        super.end(text, node)
        text.append('\n')
    }

    override fun onSpan(text: SpannableStringBuilder, start: Int, end: Int) {
        text.setSpan(RelativeSizeSpan(mHeaderSizes[mLevelIndex]), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(mConfig.headerColor()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * [img] 图片：按 width/height 属性（乘密度，超宽时等比缩到显示宽度）占位，图片由 PowerTextCore 异步加载
 */
open class TagImg<Config : ITagHandlerConfig> : TagHandler<Config>("img") {
    /** 宽、高属性 */
    protected val mDimens = FloatArray(2)

    override fun start(text: SpannableStringBuilder, node: Node) {
        AttributesUtils.analysisWidthHeight(node.attributes(), mDimens)
        val maxWidth = mConfig.maxShownWidth()
        var width = mDimens[0] * mConfig.density()
        var height = mDimens[1] * mConfig.density()
        if (width <= 0f || height <= 0f) {
            width = maxWidth
            height = maxWidth * 9 / 16
        }
        if (maxWidth > 0 && width > maxWidth) {
            height = height * maxWidth / width
            width = maxWidth
        }
        val src = node.attr("src")
        val drawable = PowerTextCore.loadImage(src, width.toInt(), height.toInt())
            ?: ColorDrawable(Color.LTGRAY).apply { setBounds(0, 0, width.toInt(), height.toInt()) }
        val start = text.length
        text.append('\uFFFC')
        text.setSpan(AlignCenterImageSpan(drawable, src, mConfig), start, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun end(text: SpannableStringBuilder, node: Node) = Unit
}

/**
 * #text 文本：合并连续空白（换行当空格），加正文颜色，并套用父标签 style 里的 font-size / color
 */
open class TagTextNode<Config : ITagHandlerConfig> : TagHandler<Config>("#text") {
    val textSize: Float get() = mConfig.textSize()
    val typeFace: Typeface get() = mConfig.typeFace()

    override fun start(text: SpannableStringBuilder, node: Node) {
        val start = text.length
        for (c in (node as TextNode).wholeText) {
            if (c == '\r') continue
            if (c == ' ' || c == '\n') {
                val last = if (text.isNotEmpty()) text[text.length - 1] else '\n'
                if (last == ' ' || last == '\n') continue
                text.append(' ')
            } else {
                text.append(c)
            }
        }
        if (start == text.length) return
        text.setSpan(ForegroundColorSpan(mConfig.textColor()), start, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        node.parent()?.let { analysisStyle(text, start, it.attributes().get("style")) }
    }

    override fun end(text: SpannableStringBuilder, node: Node) = Unit

    /** 把 style 中的 font-size（像素）与 color 加到 start 之后的文字上 */
    fun analysisStyle(text: SpannableStringBuilder, start: Int, style: String?) {
        if (style.isNullOrBlank() || start >= text.length) return
        for (item in style.split(';')) {
            val pair = item.split(':')
            if (pair.size != 2) continue
            val value = pair[1].trim()
            when (pair[0].trim().lowercase()) {
                "font-size" -> {
                    val size = AttributesUtils.parseSize(value).toInt()
                    if (size > 0) text.setSpan(AbsoluteSizeSpan(size), start, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                "color" -> runCatching { Color.parseColor(value) }.getOrNull()?.let {
                    text.setSpan(ForegroundColorSpan(it), start, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
