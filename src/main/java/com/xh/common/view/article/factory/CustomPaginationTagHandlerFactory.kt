/*
 * Supplies the pagination tag factory with a footnotes handler: a tag named exactly TAG_FOOT_NOTES
 * gets a new FootNotes handler holding the optional click callback, and every other name gets
 * null.
 */
package com.xh.common.view.article.factory

import com.daltezo.pagination.IPaginationConfig
import com.daltezo.pagination.PaginationTagHandlerFactory
import com.daltezo.text.listener.ITagHandler
import com.xh.common.view.article.tag.FootNotes

/**
 * Des:自定义Tag的Factory。
 */
class CustomPaginationTagHandlerFactory(val callBack: FootNotes.OnFootNotesClick? = null) :
    PaginationTagHandlerFactory<IPaginationConfig>() {
    override fun initSupplementHandler(tagName: String): ITagHandler<IPaginationConfig>? {
        if (FootNotes.TAG_FOOT_NOTES == tagName) {
            return FootNotes.TagFootNotes(callBack)
        }
        return null
    }

}
