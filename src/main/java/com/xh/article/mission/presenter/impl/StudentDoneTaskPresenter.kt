/*
 * Pages the student's completed articles from the model and routes a tapped item by its status and
 * type. Any status other than 1 shows the item's content as an error. Type 0 asks for an app
 * update, type 4 opens the in-app read view, and every other type goes to the article detail
 * route.
 */
package com.xh.article.mission.presenter.impl

import com.xh.article.article.bean.ArticleEntity
import com.xh.article.mission.model.ITaskListTeacherModel
import com.xh.article.mission.model.impl.TaskListTeacherModel
import com.xh.article.mission.presenter.IStudentDoneTaskPresenter
import com.xh.article.mission.ui.IStudentDoneTaskView
import com.xh.common.base.BaseListPresenter
import com.xh.common.util.RoutManager
import io.reactivex.Single

/**
 * desc: 学生任务已完成（历史）列表
 */
class StudentDoneTaskPresenter : BaseListPresenter<IStudentDoneTaskView, ArticleEntity>(), IStudentDoneTaskPresenter {

    /**
     * Created on first use, so the model is built only when the first page is requested.
     */
    private val mModel: ITaskListTeacherModel by lazy { TaskListTeacherModel() }

    override fun createDataSource(currentPage: Int, pageSize: Int): Single<ArrayList<ArticleEntity>> {
        return mModel.studentCompleteArticle(currentPage, pageSize)
    }

    override fun onItemClick(info: ArticleEntity) {
        if (info.articleStatus != 1) {
            mView?.showErrorMsg(info.content)

        } else {
            when(info.articleType) {
                0 -> {
                    mView?.showUpdateVersionDialog()
                }

                4 -> {
                    mView?.openReadArticleDetailActivity(info)
                }

                else -> {
                    RoutManager.toArticleDetail(info.articleId, info.title)
                }
            }
        }
    }
}
