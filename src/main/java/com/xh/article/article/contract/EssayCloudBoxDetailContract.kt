/*
 * Contract for editing one cloud-mailbox essay. The Presenter is seeded with a nullable
 * MyEssayEntiy and sends the edited title and content. The Model submits an
 * ArticleCloudMailboxUpdateParam as a Single<String>. The View reports success, or an error that
 * also finishes it.
 */
package com.xh.article.article.contract

import com.xh.article.article.bean.MyEssayEntiy
import com.xh.article.net.params.ArticleCloudMailboxUpdateParam
import com.xh.xhcore.common.base.IBasePresenter
import com.xh.xhcore.common.base.IBaseView
import io.reactivex.Single

interface EssayCloudBoxDetailContract {
    interface Model {
        fun changeCloudMailbox(param: ArticleCloudMailboxUpdateParam): Single<String>
    }

    interface Presenter : IBasePresenter {
        fun update(titleStr: String, contentStr: String)
        fun initData(info: MyEssayEntiy?)
        fun loadData()
    }

    interface View : IBaseView {
        fun updateSuccess()
        fun onErrorWithFinish(message: String)
        fun onLoadUpdateSuccess(info: MyEssayEntiy)
    }
}
