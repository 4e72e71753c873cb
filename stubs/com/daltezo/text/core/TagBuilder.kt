// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
package com.daltezo.text.core

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.daltezo.text.listener.ITagHandler
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.span.AlignCenterImageSpan
import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter

/**
 * 遍历 HTML 节点，把每个节点交给对应标签的处理器，结果累积在 [spannableBuilder]
 */
open class TagBuilder(
    private val textColor: Int,
    private val headerColor: Int,
    private val textSize: Float,
    private val shownWidth: Float,
    private val tagHandlerFactory: AbsTagHandlerFactory<out ITagHandlerConfig>
) : ITagHandlerConfig, NodeFilter {

    var spannableBuilder = SpannableStringBuilder()
        private set

    /** 外层配置；自身不限高时取它的 maxShownHeight */
    var parentConfig: ITagHandlerConfig? = null

    /** 解析完成后显示结果的 TextView */
    var targetView: TextView? = null
        private set

    private var density = 1f
    private var typeface: Typeface = Typeface.DEFAULT
    private val handlers = HashMap<String, ITagHandler<*>>()

    fun density(density: Float): TagBuilder {
        this.density = density
        return this
    }

    override fun density(): Float = density

    fun typeFace(typeface: Typeface): TagBuilder {
        this.typeface = typeface
        return this
    }

    override fun typeFace(): Typeface = typeface

    fun addTargetView(textView: TextView): TagBuilder {
        targetView = textView
        return this
    }

    /** 之后的内容写入新的 builder */
    fun resetBuilder(builder: SpannableStringBuilder) {
        spannableBuilder = builder
    }

    override fun textColor(): Int = textColor
    override fun headerColor(): Int = headerColor
    override fun textSize(): Float = textSize
    override fun maxShownWidth(): Float = shownWidth
    override fun maxShownHeight(): Float = -1f

    override fun onImageSpanClick(imageSpan: AlignCenterImageSpan) {}

    @Suppress("UNCHECKED_CAST")
    override fun getHandler(tagName: String): ITagHandler<*>? = handlers[tagName]
        ?: (tagHandlerFactory as AbsTagHandlerFactory<ITagHandlerConfig>).createHandler(tagName)?.also {
            it.bindConfig(this)
            handlers[tagName] = it
        }

    override fun head(node: Node, depth: Int): NodeFilter.FilterResult {
        val handler = getHandler(node.nodeName()) ?: return NodeFilter.FilterResult.CONTINUE
        handler.start(spannableBuilder, node)
        return handler.getFilterResult()
    }

    override fun tail(node: Node, depth: Int): NodeFilter.FilterResult {
        getHandler(node.nodeName())?.end(spannableBuilder, node)
        return NodeFilter.FilterResult.CONTINUE
    }
}
