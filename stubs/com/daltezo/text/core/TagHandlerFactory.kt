// Stand-in for the PowerText rich-text library: a small working replacement with only the members this app calls.
package com.daltezo.text.core

import com.daltezo.text.listener.ITagHandler
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.tag.TagB
import com.daltezo.text.tag.TagBody
import com.daltezo.text.tag.TagBr
import com.daltezo.text.tag.TagH
import com.daltezo.text.tag.TagI
import com.daltezo.text.tag.TagImg
import com.daltezo.text.tag.TagP
import com.daltezo.text.tag.TagTextNode

/** 按标签名创建处理器；不支持的标签返回 null（其子节点照常处理） */
abstract class AbsTagHandlerFactory<C : ITagHandlerConfig> {
    abstract fun createHandler(tagName: String): ITagHandler<C>?
}

/**
 * 默认工厂：body、p、br、b、i、h1-h6、img 与文本节点；其它标签交给 initSupplementHandler
 */
open class TagHandlerFactory<C : ITagHandlerConfig> : AbsTagHandlerFactory<C>() {

    override fun createHandler(tagName: String): ITagHandler<C>? = when (tagName) {
        "body" -> createTagBodyHandler()
        "img" -> createTagImgHandler()
        "p" -> TagP()
        "br" -> TagBr()
        "b" -> TagB()
        "i" -> TagI()
        "h1", "h2", "h3", "h4", "h5", "h6" -> TagH(tagName[1] - '0')
        "#text" -> TagTextNode()
        else -> initSupplementHandler(tagName)
    }

    open fun createTagBodyHandler(): ITagHandler<C> = TagBody()

    open fun createTagImgHandler(): ITagHandler<C> = TagImg()

    /** 自定义标签的处理器 */
    open fun initSupplementHandler(tagName: String): ITagHandler<C>? = null
}
