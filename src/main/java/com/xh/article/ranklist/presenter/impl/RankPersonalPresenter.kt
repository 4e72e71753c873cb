/*
 * Requests one student's rank header for a period through the detail model and passes the result,
 * possibly null, to the attached view.
 */
package com.xh.article.ranklist.presenter.impl

import com.xh.article.ranklist.bean.RankDetailInfoBean
import com.xh.article.ranklist.model.IRankDetailModel
import com.xh.article.ranklist.model.impl.RankDetailModel
import com.xh.article.ranklist.presenter.IRankPersonalPresenter
import com.xh.article.ranklist.ui.IRankPersonalView
import com.xh.common.http.CallBack
import com.xh.common.util.AppUtils
import com.xh.xhcore.common.base.XhBasePresenter

class RankPersonalPresenter : XhBasePresenter<IRankPersonalView>(), IRankPersonalPresenter {

    private val model: IRankDetailModel by lazy { RankDetailModel() }

    override fun getHeadInfo(rankPeriod: Int, studentId: String) {
        // The period travels as the integer under "type", beside the student id under "studentId".
        model.getRankDetailInfo(hashMapOf("type" to rankPeriod, "studentId" to studentId), object : CallBack<RankDetailInfoBean> {
            override fun onSuccess(result: RankDetailInfoBean?) {
                mView?.displayHeadInfo(result)
            }

            // Failures show a toast with the code as text, the message and the HTTP message.
            override fun onFail(code: Int, msg: String?, httpMsg: String?) {
                AppUtils.showToast(code.toString(), msg, null, httpMsg)
            }
        })
    }
}
