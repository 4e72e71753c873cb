/*
 * Contract for loading a rank list by type and period, capped at count, via callback.
 */
package com.xh.article.ranklist.model

import com.xh.article.ranklist.bean.RankType
import com.xh.article.ranklist.ui.impl.RankPeriod
import com.xh.common.http.CallBack

interface IRankListModel {
    fun getDataByPeriod(rankType: RankType, rankPeriod: RankPeriod, count: Int, callBack: CallBack<Any>)

}
