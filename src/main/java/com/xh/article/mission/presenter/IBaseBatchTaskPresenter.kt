/*
 * Contract for presenters that act on a batch of selected articles: collect, update and refresh.
 */
package com.xh.article.mission.presenter

import com.xh.article.article.bean.ArticleEntity
import com.xh.xhcore.common.base.IBasePresenter

interface IBaseBatchTaskPresenter : IBasePresenter {
    fun collect(articleList: MutableCollection<out ArticleEntity>)

    fun update(articleList: MutableCollection<out ArticleEntity>)

    fun refresh()
}
