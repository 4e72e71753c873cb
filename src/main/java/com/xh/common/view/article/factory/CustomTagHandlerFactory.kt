/*
 * Gives the plain TagHandlerFactory the same footnote lookup as the pagination variant:
 * TAG_FOOT_NOTES gets a new FootNotes handler carrying the optional callback, and any other name
 * returns null.
 */
package com.xh.common.view.article.factory

import com.daltezo.text.core.TagHandlerFactory
import com.daltezo.text.listener.ITagHandler
import com.daltezo.text.listener.ITagHandlerConfig
import com.xh.common.view.article.tag.FootNotes

class CustomTagHandlerFactory(
    val callBack: FootNotes.OnFootNotesClick? = null) : TagHandlerFactory<ITagHandlerConfig>() {

    override fun initSupplementHandler(tagName: String): ITagHandler<ITagHandlerConfig>? {
         if (FootNotes.TAG_FOOT_NOTES == tagName) {
           return  FootNotes.TagFootNotes(callBack)
        }
         return null
    }

}
