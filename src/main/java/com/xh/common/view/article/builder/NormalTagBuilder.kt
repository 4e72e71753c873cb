/*
 * Extends TagBuilder only to forward image taps: the base click handling runs first, then the
 * optional listener receives the tapped image's source.
 */
package com.xh.common.view.article.builder

import com.daltezo.pagination.PaginationImgClickListener
import com.daltezo.text.core.AbsTagHandlerFactory
import com.daltezo.text.core.TagBuilder
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.span.AlignCenterImageSpan

class NormalTagBuilder(
    textColor: Int,
    textSize: Float,
    shownWidth: Float,
    var imgClickListener: PaginationImgClickListener? = null,
    tagHandlerFactory: AbsTagHandlerFactory<out ITagHandlerConfig>
) : TagBuilder(textColor, textColor, textSize, shownWidth, tagHandlerFactory) {


    override fun onImageSpanClick(imageSpan: AlignCenterImageSpan) {
        super.onImageSpanClick(imageSpan)
        // A null listener makes this a no-op, so the builder also works without one.
        imgClickListener?.onClick(imageSpan.source)
    }
}
