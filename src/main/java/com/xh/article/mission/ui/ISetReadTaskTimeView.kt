/*
 * View contract that receives OriginalInfo items to display and a callback for when assignment
 * completes.
 */
package com.xh.article.mission.ui

import com.xh.article.mission.bean.OriginalInfo
import com.xh.xhcore.common.base.IBaseView

interface ISetReadTaskTimeView : IBaseView {


    fun showReadTaskList(data: List<OriginalInfo>)


    // 任务分配完成
    fun assignSuccess()
}
