/*
 * Tag handler factory that supplies pagination handlers for body and image tags and leaves the
 * other tags to the base factory.
 */
package com.daltezo.pagination

import com.daltezo.pagination.tag.PaginationTagBody
import com.daltezo.pagination.tag.PaginationTagImg
import com.daltezo.text.core.TagHandlerFactory
import com.daltezo.text.listener.ITagHandler

open class PaginationTagHandlerFactory<C : IPaginationConfig> : TagHandlerFactory<C>() {

    override fun createTagBodyHandler(): ITagHandler<C> {
        return PaginationTagBody()
    }

    override fun createTagImgHandler(): ITagHandler<C> {
        return PaginationTagImg()
    }

}
