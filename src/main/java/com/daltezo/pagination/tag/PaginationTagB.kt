/*
 * Bold tag used while paginating: after the base start it sets the config's width coefficient to
 * 1.2, and after the base end it sets it back to 1.
 */
package com.daltezo.pagination.tag

import android.text.SpannableStringBuilder

import com.daltezo.pagination.IPaginationConfig
import com.daltezo.text.tag.TagB

import org.jsoup.nodes.Node

/**
 * [b]加粗 分页时调整宽度系数
 */
class PaginationTagB<Config : IPaginationConfig> : TagB<Config>() {

    override fun start(text: SpannableStringBuilder, node: Node) {
        super.start(text, node)
        mConfig.onUpdateWidthCoefficient(1.2f)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        super.end(text, node)
        // This always resets to 1 rather than to an earlier value, so a scaled tag nested around
        // this one also ends up at 1.
        mConfig.onUpdateWidthCoefficient(1f)
    }
}
