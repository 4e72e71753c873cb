/*
 * Holds one cloud-mailbox essay passed in through initData. loadData hands it to the view, and
 * update sends a cloud-mailbox change request with the edited title and content. Before either
 * call does anything, checkData requires initData to have supplied a non-null entity; otherwise
 * the view gets an error and is told to finish. Writing time is measured from the moment the
 * presenter is constructed.
 */
package com.xh.article.article.presenter.impl

import com.xh.article.article.bean.MyEssayEntiy
import com.xh.article.article.contract.EssayCloudBoxDetailContract
import com.xh.article.article.model.impl.EssayCloudBoxDetailModel
import com.xh.article.net.params.ArticleCloudMailboxUpdateParam
import com.xh.tingsd.commoncore.base.BasePresenter
import io.reactivex.functions.Consumer

/**
 *    desc ：云信箱文章详情
 *
 */
class EssayCloudBoxDetailPresenter : BasePresenter<EssayCloudBoxDetailContract.View>(), EssayCloudBoxDetailContract.Presenter {

    private val mode: EssayCloudBoxDetailContract.Model by lazy { EssayCloudBoxDetailModel() }

    private var entity: MyEssayEntiy? = null

    /**
     * Captured once, at construction, so every later update measures from the same starting point.
     */
    private val startTime = System.currentTimeMillis()

    internal val writingTime: Long
        get() = System.currentTimeMillis() - startTime


    override fun initData(entity: MyEssayEntiy?) {
        this.entity = entity
    }

    override fun loadData() {
        checkData {
            mView?.onLoadUpdateSuccess(it)
        }
    }

    override fun update(title: String, content: String) {
        checkData {
            // The stored writing time plus this session's elapsed milliseconds. For example, a
            // stored 60000 plus 30000 elapsed gives 90000. Each update adds the full elapsed time
            // since construction.
            val param = ArticleCloudMailboxUpdateParam(it.id, title, content, it.writingTime + writingTime)
            autoRequest(mode.changeCloudMailbox(param), Consumer { mView?.updateSuccess() })
        }
    }

    /**
     * Shared guard for loadData and update; a null entity never reaches the block.
     */
    private fun checkData(block: (MyEssayEntiy) -> Unit) {
        val entity = this.entity
        if (entity != null) {
            block(entity)
        } else {
            mView?.onErrorWithFinish("缺少必要参数")
        }
    }
}
