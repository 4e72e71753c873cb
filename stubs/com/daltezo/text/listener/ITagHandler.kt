// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
package com.daltezo.text.listener

import android.text.SpannableStringBuilder
import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter

/**
 * 一种 HTML 标签的处理器：进入节点时 start，离开节点时 end，向 text 追加文字和样式
 */
interface ITagHandler<C : ITagHandlerConfig> {
    fun tagName(): String
    fun bindConfig(config: C)
    fun start(text: SpannableStringBuilder, node: Node)
    fun end(text: SpannableStringBuilder, node: Node)

    /** 进入节点后是否继续遍历子节点 */
    fun getFilterResult(): NodeFilter.FilterResult
}
