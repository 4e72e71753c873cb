/*
 * View contract receiving rank sections together with the period they were built for.
 */
package com.xh.article.ranklist.ui

import com.xh.article.ranklist.bean.RankListBean
import com.xh.article.ranklist.ui.impl.RankPeriod
import com.xh.xhcore.common.base.IBaseView

interface IRankListView : IBaseView {

    fun display(result: List<RankListBean>, rankPeriod: RankPeriod)
}
