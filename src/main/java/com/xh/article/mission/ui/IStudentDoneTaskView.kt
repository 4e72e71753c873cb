/*
 * List view of ArticleEntity items that can also open one article, show an error string or ask for
 * the update dialog.
 */
package com.xh.article.mission.ui

import com.xh.article.article.bean.ArticleEntity
import com.xh.common.base.IBaseListView

interface IStudentDoneTaskView : IBaseListView<ArticleEntity> {


    fun openReadArticleDetailActivity(data: ArticleEntity)

    fun showErrorMsg(msg: String)

    // 显示更新APP对话框
    fun showUpdateVersionDialog()


}
