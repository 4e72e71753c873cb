/*
 * Supplies the comment list endpoint path to the shared list-fetching presenter.
 */
package com.xh.article.ranklist.presenter.impl

import com.xh.article.ranklist.bean.CommentBean

class CommentPresenter : CommonListPresenter<CommentBean>() {

    override fun url() = "/api/v1/integral/comment/list"
}
