/*
 * Presenter that fetches the student bubble count and toggles the update view on its modifyNum.
 */
package com.xh.article.mission.presenter.impl

import com.xh.article.mission.presenter.IMissionPresenter
import com.xh.article.mission.ui.IMissionView
import com.xh.article.net.TaskApi
import com.xh.tingsd.commoncore.base.BasePresenter

import io.reactivex.functions.Consumer

class MissionPresenter : BasePresenter<IMissionView>(), IMissionPresenter {

    override fun loadUpdateCount() {
        val req = TaskApi.taskStudentBubbleCount()
        autoRequest(req, Consumer { info ->
            val updateCount = info?.modifyNum ?: 0
            if (updateCount > 0) mView?.showUpdateView() else mView?.hideUpdateView()
        })
    }
}
