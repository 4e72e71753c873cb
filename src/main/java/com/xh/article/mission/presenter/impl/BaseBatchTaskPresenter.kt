/*
 * Base presenter for batch article actions. collect sends all selected ids in one collect request,
 * and update sends them with the bound task id in one correction request. Both first check the
 * selection through valid(), and notify the view only from autoRequest's success consumer.
 */
package com.xh.article.mission.presenter.impl

import com.xh.article.article.bean.ArticleEntity
import com.xh.article.mission.presenter.IBaseBatchTaskPresenter
import com.xh.article.mission.ui.IBaseBatchTaskListView
import com.xh.common.http.requests.ArticleService
import com.xh.common.http.requests.CollectService
import com.xh.tingsd.commoncore.base.BasePresenter

import io.reactivex.functions.Consumer

abstract class BaseBatchTaskPresenter<V : IBaseBatchTaskListView> : BasePresenter<V>(), IBaseBatchTaskPresenter {

    /**
     * Set only by bindTaskId and read by update, so bindTaskId must run first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taskId: String

    fun bindTaskId(taskId: String) {
        this.taskId = taskId
    }

    override fun collect(articleList: MutableCollection<out ArticleEntity>) {
        if (articleList.valid()) {
            // The first article's resourceType is used as the type for the whole batch.
            val articleType = articleList.first().resourceType
            val articleIdList = articleList.asSequence().map { it.id }.toList()
            val req = CollectService.collectMultiArticle(articleType, articleIdList)
            autoRequest(req, Consumer {
                mView?.collectSuccess(articleList)
            })
        }
    }

    override fun update(articleList: MutableCollection<out ArticleEntity>) {
        if (articleList.valid()) {
            val articleIdList = articleList.asSequence().map { it.id }.toList()
            val req = ArticleService.correctReturnMulti(taskId, articleIdList)
            autoRequest(req, Consumer {
                articleList.forEach {
                    // The articles are changed in place before the same collection goes to the
                    // view, so two selected articles both end with whetherModify 1 and
                    // releaseStatus 2.
                    it.whetherModify = 1
                    it.releaseStatus = 2
                }
                mView?.updateSuccess(articleList)
            })
        }
    }

    /**
     * An empty selection calls selectedDataEmpty on the view and returns false, so no request is
     * sent.
     */
    private fun MutableCollection<out ArticleEntity>.valid(): Boolean {
        if (isEmpty()) mView?.selectedDataEmpty()
        return isNotEmpty()
    }

}
