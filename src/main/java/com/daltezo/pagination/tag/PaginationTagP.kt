/*
 * Paragraph tag used while paginating: when text already holds content and onNewLine asks for a
 * break, the base start runs on the new builder from addPageBuilder; otherwise it runs on text
 * itself.
 */
package com.daltezo.pagination.tag

import android.text.SpannableStringBuilder

import com.daltezo.pagination.IPaginationConfig
import com.daltezo.text.tag.TagP

import org.jsoup.nodes.Node

/**
 * desc : [p]段落
 */
class PaginationTagP<Config : IPaginationConfig> : TagP<Config>() {

    override fun start(text: SpannableStringBuilder, node: Node) {
        if (text.isNotEmpty() && mConfig.onNewLine()) {
            //需要新起一行了
            val addPageBuilder = mConfig.addPageBuilder(text)
            super.start(addPageBuilder, node)//此时的[text]是新建的builder的非空文字
            // The reset comes after super.start, so the new current builder already holds the
            // paragraph's start output.
            mConfig.onResetPageBuilder(addPageBuilder)
        } else {
            super.start(text, node)
        }
    }
}
