/*
 * Loads one rank type for a period and count through RankListModel, then shows the returned list
 * on the attached view, or a toast on failure.
 */
package com.xh.article.ranklist.presenter.impl

import com.xh.article.ranklist.bean.RankBean
import com.xh.article.ranklist.bean.RankType
import com.xh.article.ranklist.model.impl.RankListModel
import com.xh.article.ranklist.presenter.IRankListDetailPresenter
import com.xh.article.ranklist.ui.IRankListDetailView
import com.xh.article.ranklist.ui.impl.RankPeriod
import com.xh.common.http.CallBack
import com.xh.common.util.AppUtils
import com.xh.xhcore.common.base.XhBasePresenter

class RankListDetailPresenter : XhBasePresenter<IRankListDetailView>(), IRankListDetailPresenter {

    /**
     * Created on the first request and reused for later ones.
     */
    private val rankModel by lazy { RankListModel() }

    override fun getDataByPeriod(rankType: RankType, rankPeriod: RankPeriod, count: Int) {
        rankModel.getDataByPeriod(rankType, rankPeriod, count, object : CallBack<Any> {

            override fun onSuccess(result: Any?) {
                // Only the List type is checked at runtime, not its elements, so they must really
                // be RankBean for display to work.
                @Suppress("UNCHECKED_CAST")
                mView?.display(result as List<RankBean>)
            }

            override fun onFail(code: Int, msg: String?, httpMsg: String?) {
                AppUtils.showToast(code.toString(), msg, null, httpMsg)
            }
        })
    }
}
