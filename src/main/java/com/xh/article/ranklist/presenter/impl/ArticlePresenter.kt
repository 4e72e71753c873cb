/*
 * Supplies the article list endpoint path to the shared list-fetching presenter.
 */
package com.xh.article.ranklist.presenter.impl

import com.xh.article.ranklist.bean.ArticleBean

class ArticlePresenter : CommonListPresenter<ArticleBean>() {

    override fun url() = "/api/v1/integral/article/list"
}
