/*
 * Fetches rank detail data with a GET request, passing the caller's parameters unchanged and
 * relaying the parsed RankDetailInfoBean or the failure to the given callback.
 */
package com.xh.article.ranklist.model.impl

import com.xh.article.ranklist.bean.RankDetailInfoBean
import com.xh.article.ranklist.model.IRankDetailModel
import com.xh.common.exception.ErrorInfo
import com.xh.common.http.BaseRequestCallBack
import com.xh.common.http.CallBack
import com.xh.common.http.HttpBaseReq
import com.xh.common.http.requests.FailHandler
import java.util.HashMap

class RankDetailModel : IRankDetailModel {

    override fun getRankDetailInfo(p: HashMap<String, Any>, callBack: CallBack<RankDetailInfoBean>) {
        HttpBaseReq.requestGet("/api/v1/leaderboard/readRankDetail", p, object:BaseRequestCallBack<RankDetailInfoBean>("/api/v1/ranks",p){
            // The bean may be null and is forwarded as is, so callers must handle a null success
            // result.
            override fun success(t: RankDetailInfoBean?) {
                callBack.onSuccess(t)
            }

            override fun failed(code: Int, msg: String?, isBusinessError: Boolean, errorInfo: ErrorInfo?) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack)
            }

        })
    }
}
