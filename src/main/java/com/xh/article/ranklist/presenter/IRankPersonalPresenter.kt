/*
 * Presenter contract fetching a student's header info for an Int period.
 */
package com.xh.article.ranklist.presenter

import com.xh.xhcore.common.base.IBasePresenter

interface IRankPersonalPresenter : IBasePresenter{

    fun getHeadInfo(rankPeriod: Int,studentId: String)
}
