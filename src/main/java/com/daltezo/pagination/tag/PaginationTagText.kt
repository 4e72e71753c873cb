/*
 * Lays out a text node one character at a time and reports each measured width to the config,
 * which decides whether the page line is full and a new text line is needed. On a break, the
 * pending characters are flushed, the config splits off a page, and the parent tag's style and end
 * close the finished page. A fresh builder then reopens the parent tag and receives the
 * carried-over content. At the end, the remaining characters go to whichever builder is current,
 * and a builder created by a break is passed to onNewPageBuilder.
 */
package com.daltezo.pagination.tag

import android.text.DynamicLayout
import android.text.SpannableStringBuilder
import android.text.TextPaint

import com.daltezo.pagination.IPaginationConfig
import com.daltezo.text.listener.ITagHandler
import com.daltezo.text.tag.TagTextNode
import com.daltezo.text.utils.TextPaintUtils

import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * desc : #text 文本标签
 */
class PaginationTagText<Config : IPaginationConfig> : TagTextNode<Config>() {

    private val tag = PaginationTagText::class.java.simpleName

    override fun start(text: SpannableStringBuilder, node: Node) {
        //样式的起始位置
        var lastSpanStart = text.length
        val paint = TextPaintUtils.getPaint(textSize, typeFace)
        node as TextNode
        val parent = node.parent()
        // realBuilder starts as text and is replaced at each break; comparing it with text
        // afterwards tells whether any break happened.
        var realBuilder: SpannableStringBuilder? = text
        //一个文本标签,长度可能大于一页,所以多次需要抽取在子标签中,进行分段添加,其他注意与[TagTextNode]保持一致
        var tempString = StringBuilder()
        val whole = node.wholeText.toCharArray()

        val length = whole.size
        for (i in 0 until length) {
            val c = whole[i]
            if (c == '\r') continue//'回车'+'换行'=='换行'

            var tem = c.toString()
            // Whitespace is kept only after a non-whitespace character, and it becomes a single
            // space; for example, "a \n b" is laid out as "a b".
            if (c == ' ' || c == '\n') {
                //不支持文本开头换行，强制其忽略这个动作
                val s: Char = when {
                    tempString.isNotEmpty() -> {
                        //与上一个字符比较
                        tempString[tempString.length - 1]
                    }
                    realBuilder!!.isNotEmpty() -> {
                        //当前不足以参考,参考最近一次布局内的最后一个字符
                        realBuilder!![realBuilder!!.length - 1]
                    }
                    else -> {
                        //实在无法参考,以换行符处理
                        '\n'
                    }
                }
                //不支持换行后带空格或换行
                if (s == ' ' || s == '\n') continue
                //空格和换行符在排版时替换为空格就好
                tem = " "
            }

            // Each character is measured on its own with the paint built from textSize and
            // typeFace; onNewTextLine is consulted only when onPageLineWidthAdd returns true.
            val widthAdd = DynamicLayout.getDesiredWidth(tem, paint)
            val pageLineWidthAdd = mConfig.onPageLineWidthAdd(widthAdd)
            //需要换行时,换行
            if (pageLineWidthAdd && mConfig.onNewTextLine()) {
                //结束上一个页面
                realBuilder?.append(tempString)
                //开始建立新的页面
                val addPageBuilder = mConfig.addPageBuilder(realBuilder!!)
                // The character that triggered the break has not been appended yet; it goes into
                // this new tempString after the break.
                tempString = StringBuilder()
                if (parent != null) {
                    // If the builder is now no longer than lastSpanStart, the start is moved back
                    // by the length split off; for example, a start of 40 with 15 characters split
                    // off becomes 25.
                    if (lastSpanStart >= realBuilder!!.length) {
                        //换新页时,赋值出来的内容并没有到lastSpanStart的位置,所以补上
                        lastSpanStart -= addPageBuilder.length
                    }
                    val attr = parent.attributes().get("style")
                    analysisStyle(realBuilder!!, lastSpanStart, attr)
                    // Body is skipped because its end handler runs pagination, not a closing step.
                    if ("body" != parent.nodeName()) {
                        mConfig
                            .getHandler(parent.nodeName())
                            ?.end(realBuilder!!, parent)
                    }
                }

                realBuilder = SpannableStringBuilder()
                //新页中,添加父标签
                mConfig.onResetPageBuilder(realBuilder!!)
                // The parent's start is reopened on the new page before the split-off content is
                // appended, so the style span begins after it.
                if (parent != null && "body" != parent.nodeName()) {
                    mConfig
                        .getHandler(parent.nodeName())
                        ?.start(realBuilder!!, parent)
                }
                //新页中样式从此处开始
                lastSpanStart = realBuilder!!.length
                realBuilder?.append(addPageBuilder)
            }
            //叠加
            tempString.append(tem)
        }

        // From here the span start marks where the remaining characters begin in the current
        // builder.
        lastSpanStart = realBuilder!!.length
        realBuilder?.append(tempString)

        // When realBuilder still matches text, no break happened, so the parent's style is applied
        // directly to text.
        if (text == realBuilder) {
            if (parent != null) {
                val attr = parent.attributes().get("style")
                analysisStyle(text, lastSpanStart, attr)
            }
        } else {
            //此时已经产生了新页面,加入.
            mConfig.onNewPageBuilder(realBuilder!!)
        }
    }

    /**
     * Returns true only for a fixed set of full-width punctuation marks and square brackets.
     */
    private fun isPunctuation(c: Char): Boolean {
        return (c == '，' ||
                c == '。' ||
                c == '：' ||
                c == '“' ||
                c == '”' ||
                c == '；' ||
                c == '《' ||
                c == '》' ||
                c == '！' ||
                c == '、' ||
                c == '（' ||
                c == '）' ||
                c == '[' ||
                c == ']' ||
                c == '？')
    }
}
