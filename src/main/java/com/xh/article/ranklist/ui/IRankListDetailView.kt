/*
 * View contract receiving a list of entries typed as RankBean subtypes.
 */
package com.xh.article.ranklist.ui

import com.xh.article.ranklist.bean.RankBean
import com.xh.xhcore.common.base.IBaseView

interface IRankListDetailView : IBaseView {

    fun <T : RankBean> display(result: List<T>)
}
