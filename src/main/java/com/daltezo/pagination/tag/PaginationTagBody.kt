/*
 * Closing the body tag hands the accumulated text to the config's doPagination; the base end
 * handling is not called.
 */
package com.daltezo.pagination.tag

import android.text.SpannableStringBuilder

import com.daltezo.pagination.IPaginationConfig
import com.daltezo.text.tag.TagBody

import org.jsoup.nodes.Node

/**
 * desc : [body]
 */
class PaginationTagBody<Config : IPaginationConfig> : TagBody<Config>() {

    override fun end(text: SpannableStringBuilder, node: Node) {
        mConfig.doPagination(text)
    }
}
