/*
 * Wraps the callback-based model call for articles waiting to be submitted in a Single, so the
 * list base class can page through them. The callback result is turned into either a success or an
 * error.
 */
package com.xh.article.mission.presenter.impl

import com.xh.article.article.bean.ArticleEntity
import com.xh.article.mission.model.IUnRevisePageModel
import com.xh.article.mission.model.impl.UnRevisePageModel
import com.xh.article.mission.presenter.IStudentUpdateTaskPresenter
import com.xh.article.mission.ui.IStudentUpdateTaskView
import com.xh.common.base.BaseListPresenter
import com.xh.common.http.CallBack
import io.reactivex.Single

/**
 * desc:  待提交列表
 */
class StudentUpdateTaskPresenter : BaseListPresenter<IStudentUpdateTaskView, ArticleEntity>(), IStudentUpdateTaskPresenter{

    private val mModel: IUnRevisePageModel by lazy { UnRevisePageModel() }

    /**
     * Only currentPage reaches the model; pageSize is not passed on.
     */
    override fun createDataSource(currentPage: Int, pageSize: Int): Single<ArrayList<ArticleEntity>> {
        // A null result emits an empty list; a failed call emits an error. The result is copied
        // because the base class expects an
        // ArrayList.
        return Single.create { emitter ->
            mModel.getUnReviseArticles(currentPage, object : CallBack<List<ArticleEntity>> {
                override fun onSuccess(result: List<ArticleEntity>?) {
                    val list = result ?: ArrayList<ArticleEntity>()
                    emitter.onSuccess(ArrayList(list))
                }

                override fun onFail(code: Int, msg: String, httpMsg: String) {
                    // tryOnError drops the error if the Single is already disposed, instead of
                    // passing it to RxJava's global error handler.
                    emitter.tryOnError(Exception(msg))
                }
            })
        }
    }
}
