/*
 * Presenter contract reacting to a click on a student work item.
 */
package com.xh.article.mission.presenter

import com.xh.article.bean.StudentWorkEntity

interface IStudentNewTaskPresenter {
    fun onItemClick(item: StudentWorkEntity)
}
