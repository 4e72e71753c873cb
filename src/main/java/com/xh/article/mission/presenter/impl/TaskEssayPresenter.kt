/*
 * Backs the task essay screen: loads the student's bubble count into the view and decides whether
 * a new essay may be started. The self version skips the check. Otherwise the server reply decides
 * between opening the write route and showing a limit message.
 */
package com.xh.article.mission.presenter.impl

import com.xh.article.article.model.impl.MyEssaysModel
import com.xh.article.manager.AppConfigManager
import com.xh.article.mission.ui.TaskEssayContract
import com.xh.article.net.TaskApi
import com.xh.common.http.CallBack
import com.xh.common.util.AppUtils
import com.xh.common.util.DataHelper
import com.xh.common.util.RoutManager
import com.xh.tingsd.commoncore.base.BasePresenter

class TaskEssayPresenter : BasePresenter<TaskEssayContract.View>() ,TaskEssayContract.Presenter {


    private val model: MyEssaysModel by lazy {MyEssaysModel()}
    override fun loadUpdateCount() {
        autoRequest(TaskApi.taskStudentBubbleCount(), success = { info ->
            if (mView != null && info != null) {
                mView?.updateCountLoadSuccess(info)
            }
        } )
    }

    override fun checkWhetherEssay() {
        if(AppConfigManager.get().isSelfVersion){
            RoutManager.toWrite(2, null, null, null)
            return
        }
        model.checkWhetherEssay(object : CallBack<String> {
            override fun onSuccess(result: String?) {
                // A null reply is parsed as an empty string. When the check fails, a null message
                // becomes an empty one.
                if (DataHelper.parseCheckData(result ?: "")){
                    RoutManager.toWrite(2, null, null, null)
                }else{
                    mView?.showPracticeLimit(DataHelper.parseCheckDataMsg(result ?: "") ?: "")
                }
            }

            override fun onFail(code: Int, msg: String?, httpMsg: String?) {
                AppUtils.showToast(code.toString(), msg, null,httpMsg)
            }

        })
    }


}
