/*
 * Presenter contract: submit per-item read costs, get week by offset.
 */
package com.xh.article.mission.presenter

import com.xh.article.mission.bean.OriginalInfo

interface ISetReadTaskTimePresenter {
    fun handOverReadTask(customCost: Map<OriginalInfo, Int>)
    fun getWeek(dayOffset: Int): String
}
