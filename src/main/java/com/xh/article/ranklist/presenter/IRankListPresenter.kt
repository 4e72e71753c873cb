/*
 * Presenter contract for loading rank lists for a period, capped at count.
 */
package com.xh.article.ranklist.presenter

import com.xh.article.ranklist.ui.impl.RankPeriod
import com.xh.xhcore.common.base.IBasePresenter

interface IRankListPresenter : IBasePresenter {

    fun getDataByPeriod(rankPeriod: RankPeriod, count: Int)
}
