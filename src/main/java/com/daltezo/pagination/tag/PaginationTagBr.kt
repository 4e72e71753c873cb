/*
 * Line-break tag used while paginating: after the base end, if onNewLine reports that a new line
 * is needed, the config splits a page builder off text and makes that builder its current one.
 */
package com.daltezo.pagination.tag

import android.text.SpannableStringBuilder

import com.daltezo.pagination.IPaginationConfig
import com.daltezo.text.tag.TagBr

import org.jsoup.nodes.Node

/**
 * desc : [br]换行
 */
class PaginationTagBr<Config : IPaginationConfig> : TagBr<Config>() {

    override fun end(text: SpannableStringBuilder, node: Node) {
        super.end(text, node)
        if (mConfig.onNewLine()) {
            val addPageBuilder = mConfig.addPageBuilder(text)
            mConfig.onResetPageBuilder(addPageBuilder)
        }
    }
}
