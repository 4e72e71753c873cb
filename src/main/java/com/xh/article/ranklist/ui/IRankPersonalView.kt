/*
 * View contract receiving a student's rank header info, which may be null.
 */
package com.xh.article.ranklist.ui

import com.xh.article.ranklist.bean.RankDetailInfoBean
import com.xh.xhcore.common.base.IBaseView

interface IRankPersonalView : IBaseView {

    fun displayHeadInfo(result: RankDetailInfoBean?)
}
