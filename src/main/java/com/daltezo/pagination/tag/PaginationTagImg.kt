/*
 * Image tag used while paginating: it reads the width and height attributes into mDimens and runs
 * the base start only when both values are positive; otherwise it logs an error and adds nothing
 * for the image.
 */
package com.daltezo.pagination.tag

import android.text.SpannableStringBuilder

import com.daltezo.pagination.IPaginationConfig
import com.daltezo.text.tag.TagImg
import com.daltezo.text.utils.AttributesUtils
import com.daltezo.text.utils.PTCLogUtils

import org.jsoup.nodes.Node

/**
 * Describe : [img] 图片 分页显示时必须有完整的宽高属性
 */

class PaginationTagImg<Config : IPaginationConfig> : TagImg<Config>() {

    override fun start(text: SpannableStringBuilder, node: Node) {
        val attrs = node.attributes()
        //解析宽高属性
        AttributesUtils.analysisWidthHeight(attrs, mDimens)
        // Both values must be positive; for example, width 100 with height 0 logs the error and
        // returns.
        if (!(mDimens[0] > 0f && mDimens[1] > 0f)) {
            PTCLogUtils.eTag(
                "PaginationTagImg",
                "${tagName()}标签分页显示时,必须有完整的宽高属性!")
            return
        }
        super.start(text, node)
    }
}
