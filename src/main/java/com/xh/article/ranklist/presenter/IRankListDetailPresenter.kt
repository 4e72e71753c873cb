/*
 * Presenter contract for loading one rank type's list for a period, limited to count entries.
 */
package com.xh.article.ranklist.presenter

import com.xh.article.ranklist.bean.RankType
import com.xh.article.ranklist.ui.impl.RankPeriod
import com.xh.xhcore.common.base.IBasePresenter

interface IRankListDetailPresenter : IBasePresenter {

    fun getDataByPeriod(rankType: RankType, rankPeriod: RankPeriod, count: Int)

}
