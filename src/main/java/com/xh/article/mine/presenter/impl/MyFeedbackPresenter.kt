/*
 * Supplies paged feedback data to the shared list presenter and passes both integral values to the
 * view on each page load.
 */
package com.xh.article.mine.presenter.impl

import com.xh.article.mine.bean.FeedbackItemInfo
import com.xh.article.mine.presenter.IMyFeedbackPresenter
import com.xh.article.mine.ui.IMyFeedbackView
import com.xh.article.net.ArticleApi
import com.xh.common.base.BaseListPresenter
import io.reactivex.Single

/**
 * 我的反馈
 */
class MyFeedbackPresenter : BaseListPresenter<IMyFeedbackView, FeedbackItemInfo>(), IMyFeedbackPresenter {
    override fun createDataSource(currentPage: Int, pageSize: Int): Single<ArrayList<FeedbackItemInfo>> {
        // Null integral values reach the view as 0, and only the item list continues on to the
        // list logic.
        return ArticleApi.getMyFeedbackListInfo(currentPage, pageSize)
            .doOnSuccess { mView?.feedBackLoadSuccess(it.reportTrueIntegral ?: 0, it.reportFalseIntegral ?: 0) }
                .map { it.data }
    }

}
