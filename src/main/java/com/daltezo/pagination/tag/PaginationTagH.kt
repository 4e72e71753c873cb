/*
 * Heading tag used while paginating: before starting, it sets the width coefficient from the
 * header size for this level, and at the end it sets it back to 1.
 */
package com.daltezo.pagination.tag

import android.text.SpannableStringBuilder

import com.daltezo.pagination.IPaginationConfig
import com.daltezo.text.tag.TagH

import org.jsoup.nodes.Node

/**
 * desc : [head]标题 h 1-6层级
 * 分页 添加新的style
 */
class PaginationTagH<Config : IPaginationConfig>(level: Int) : TagH<Config>(level) {

    override fun start(text: SpannableStringBuilder, node: Node) {
        mConfig.onUpdateWidthCoefficient(mHeaderSizes[mLevelIndex])
        // onNewLine is only consulted when text already has content, because of short-circuiting;
        // on a break the heading's base start runs on the builder returned by addPageBuilder,
        // which then becomes the config's current builder.
        if (text.isNotEmpty() && mConfig.onNewLine()) {
            //需要新起一行了
            val addPageBuilder = mConfig.addPageBuilder(text)
            super.start(addPageBuilder, node)//此时的[text]是新建的builder的非空文字
            mConfig.onResetPageBuilder(addPageBuilder)
        } else {
            super.start(text, node)
        }
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        super.end(text, node)
        mConfig.onUpdateWidthCoefficient(1f)
    }
}
