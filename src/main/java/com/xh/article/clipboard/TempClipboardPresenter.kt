/*
 * Builds marks tied to the bound article and submits them through ArticleService. bindArticle must
 * be called before toMark, since the id and title fields are lateinit and reading them unset
 * throws.
 */
package com.xh.article.clipboard

import com.xh.article.bean.MarkEntity
import com.xh.common.constants.MarkStyle
import com.xh.common.http.requests.ArticleService
import com.xh.tingsd.commoncore.base.BasePresenter
import com.xh.xhcore.common.base.IBaseView
import io.reactivex.functions.Consumer

class TempClipboardPresenter : BasePresenter<IBaseView>() {

    private lateinit var mArticleId: String
    private lateinit var mArticleTitle: String


    /**
     * 保存成功回调
     */
    var onSaveSuccessListener: (() -> Unit)? = null

    fun bindArticle(id: String, title: String) {
        mArticleId = id
        mArticleTitle = title
    }

    /**
     * Only a success consumer is given: it shows a toast, then invokes onSaveSuccessListener when
     * one is set.
     */
    fun saveMark(mark: MarkEntity) {
        val request = ArticleService.saveMark(1, mark)
        autoRequest(request, Consumer<String> {
            mView?.showToast("保存成功")
            onSaveSuccessListener?.invoke()
        })
    }

    /**
     * idea defaults to empty, and the style is stored as its stypeValue.
     */
    fun toMark(content: CharSequence, idea: String = "", markStyle: MarkStyle): MarkEntity {
        return MarkEntity().apply {
            this.content = content.toString()
            this.idea = idea
            this.markStyle = markStyle.stypeValue
            this.resourcesId = mArticleId
            this.resourcesTitle = mArticleTitle
        }
    }

}
