/*
 * Pages the student's in-progress work items and opens the right screen for a tapped item. Types
 * 0, 2 and 4 map straight to a view action. Every other type first asks the server whether an
 * article already exists for the item. It then opens the task detail page to submit, or the write
 * route to continue that article.
 */
package com.xh.article.mission.presenter.impl

import com.xh.article.article.bean.ArticleEntity
import com.xh.article.bean.StudentWorkEntity
import com.xh.article.mission.model.ITaskListTeacherModel
import com.xh.article.mission.model.impl.TaskListTeacherModel
import com.xh.article.mission.presenter.IStudentNewTaskPresenter
import com.xh.article.mission.ui.IStudentNewTaskView
import com.xh.common.base.BaseListPresenter
import com.xh.common.util.RoutManager
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.xhcore.common.http.XHRequestCallBack
import io.reactivex.Single

/**
 * desc: 学生任务新进行中列表
 */
class StudentNewTaskPresenter : BaseListPresenter<IStudentNewTaskView, StudentWorkEntity>(), IStudentNewTaskPresenter {

    private val mModel: ITaskListTeacherModel by lazy { TaskListTeacherModel() }

    override fun createDataSource(currentPage: Int, pageSize: Int): Single<ArrayList<StudentWorkEntity>> {
        // Passes the constants 1 and 2 along with the paging values on every page request.
        return mModel.taskStudentNewList(currentPage, pageSize, 1, 2)
    }

    override fun onItemClick(item: StudentWorkEntity) {
        when(item.taskType) {
            0 -> {
                mView?.showUpdateVersionDialog()
            }
            2 -> {
                mView?.openTaskDetailStudentActivity(item)
            }
            4 -> {
                mView?.openReadArticleDetailActivity(item)
            }
            else -> {
                whetherExistence(item)
            }
        }
    }

    //是否存在接口
    private fun whetherExistence(studentWorkEntity: StudentWorkEntity) {
        mModel.whetherExistenceReq(
                studentWorkEntity,
                object : XHRequestCallBack.HttpCallBack<ArticleEntity?>() {
                    override fun success(result: ArticleEntity?) {
                        // A null result means no article exists yet for this item.
                        if (result == null) {
                            // 请提交任务
                            mView?.openTaskDetailStudentActivity(studentWorkEntity)
                        } else {
                            val otype: Int = studentWorkEntity.taskType
                            val oId = studentWorkEntity.originalId
                            val id = result.id
                            // Routes with the item's task type and original id, the found
                            // article's id and the work item's own id.
                            RoutManager.toWrite(otype, oId, id, studentWorkEntity.id)
                        }
                    }

                    override fun failed(code: Int, msg: String) {
                        // A failure only shows the server message; no screen opens.
                        MessageHelper.showToast(msg)
                    }
                })
    }

}
