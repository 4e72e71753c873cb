/*
 * View callbacks for batch actions on ArticleEntity items: empty selection, plus success callbacks
 * receiving the affected collection.
 */
package com.xh.article.mission.ui

import com.xh.article.article.bean.ArticleEntity
import com.xh.xhcore.common.base.IBaseView

interface IBaseBatchTaskListView : IBaseView {

    // 选中为空
    fun selectedDataEmpty()

    // 移动成功
    fun collectSuccess(data: Collection<ArticleEntity>)

    // 修改成功
    fun updateSuccess(data: Collection<ArticleEntity>)

}
