/*
 * List view of StudentWorkEntity items offering two different screens an item can be opened in,
 * plus a request to show the update-app dialog.
 */
package com.xh.article.mission.ui

import com.xh.article.bean.StudentWorkEntity
import com.xh.common.base.IBaseListView

interface IStudentNewTaskView : IBaseListView<StudentWorkEntity> {


    /**
     * 打开普通原文：阅读界面
     *
     * @param item
     */
    fun openReadArticleDetailActivity(item: StudentWorkEntity)

    /**
     * 打开自习导写：阅读任务详情界面
     *
     * @param item
     */
    fun openTaskDetailStudentActivity(item: StudentWorkEntity)

    // 显示更新APP对话框
    fun showUpdateVersionDialog()



}
