/*
 * Loads the summary of all rank types for a period through RankListModel and turns it into
 * sections of at most three entries each for the attached view.
 */
package com.xh.article.ranklist.presenter.impl

import com.xh.article.ranklist.bean.RankData
import com.xh.article.ranklist.bean.RankListBean
import com.xh.article.ranklist.bean.RankType
import com.xh.article.ranklist.model.impl.RankListModel
import com.xh.article.ranklist.presenter.IRankListPresenter
import com.xh.article.ranklist.ui.IRankListView
import com.xh.article.ranklist.ui.impl.RankPeriod
import com.xh.common.http.CallBack
import com.xh.common.util.AppUtils
import com.xh.xhcore.common.base.XhBasePresenter

class RankListPresenter : XhBasePresenter<IRankListView>(), IRankListPresenter {

    private val rankModel by lazy { RankListModel() }

    override fun getDataByPeriod(rankPeriod: RankPeriod, count: Int) {
        // RankType.All is always requested, and the callback rebuilds the sections from the rank
        // lists carried in RankData.
        rankModel.getDataByPeriod(RankType.All, rankPeriod, count, object : CallBack<Any> {
            override fun onSuccess(r: Any?) {
                val result = r as RankData
                // School periods get two sections, integral then read, while every other period
                // also gets an excellent section between them.
                var rankList = if (rankPeriod == RankPeriod.MONTH_SCHOOL || rankPeriod == RankPeriod.WEEK_SCHOOL) {
                    // take(3) keeps the first three entries, so a list of two entries stays at two
                    // and an empty one yields an empty section.
                    listOf(
                            RankListBean(RankType.IntegralRank, result.fictionIntegralRankDTO.take(3)),
                            RankListBean(RankType.ReadRank, result.fictionReadRankDTO.take(3))
                    )
                } else {
                    listOf(
                            RankListBean(RankType.IntegralRank, result.fictionIntegralRankDTO.take(3)),
                            RankListBean(RankType.ExcellentRank, result.fictionExcellentRankDTO.take(3)),
                            RankListBean(RankType.ReadRank, result.fictionReadRankDTO.take(3))
                    )
                }
                // rankPeriod is the value captured from this call, passed along with the sections.
                mView?.display(rankList, rankPeriod)
            }

            override fun onFail(code: Int, msg: String?, httpMsg: String?) {
                AppUtils.showToast(code.toString(), msg, null, httpMsg)
            }

        })
    }
}
