/*
 * Builds a GET query from a rank period and entry count, picks the leaderboard endpoint from the
 * rank type, and parses the raw string response into the matching bean type. The period sets the
 * type code and whether the query is scoped to the user's school; the rank type sets both the URL
 * and the parse shape. Results reach the caller as Any, so the caller must cast according to the
 * rank type it requested.
 */
package com.xh.article.ranklist.model.impl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xh.article.ranklist.bean.FictionExcellentRankDTO
import com.xh.article.ranklist.bean.FictionIntegralRankDTO
import com.xh.article.ranklist.bean.FictionReadRankDTO
import com.xh.article.ranklist.bean.RankData
import com.xh.article.ranklist.bean.RankType
import com.xh.article.ranklist.model.IRankListModel
import com.xh.article.ranklist.ui.impl.RankPeriod
import com.xh.common.exception.ErrorInfo
import com.xh.common.http.BaseRequestCallBack
import com.xh.common.http.CallBack
import com.xh.common.http.HttpBaseReq
import com.xh.common.http.requests.FailHandler
import com.xh.common.util.UserInfoUtil
import java.util.HashMap

class RankListModel : IRankListModel {
    override fun getDataByPeriod(
        rankType: RankType,
        rankPeriod: RankPeriod,
        count: Int,
        callBack: CallBack<Any>
    ) {
        val params = HashMap<String, Any>()
        params["limit"] = count
        // Weeks map to type 1 and months to type 2, and school variants also add schoolId; for
        // example WEEK_SCHOOL with count 10 sends limit=10, type=1 and the user's school id.
        when (rankPeriod) {
            RankPeriod.WEEK_ALL -> {
                params["type"] = 1
            }
            RankPeriod.WEEK_SCHOOL -> {
                params["type"] = 1
                params["schoolId"] = UserInfoUtil.getSchoolId()
            }
            RankPeriod.MONTH_ALL -> {
                params["type"] = 2
            }
            RankPeriod.MONTH_SCHOOL -> {
                params["type"] = 2
                params["schoolId"] = UserInfoUtil.getSchoolId()
            }
        }
        val url: String = when (rankType) {
            RankType.ExcellentRank -> "/api/v1/leaderboard/excellentRank"
            RankType.IntegralRank -> "/api/v1/leaderboard/integralRank"
            RankType.ReadRank -> "/api/v1/leaderboard/readRank"
            RankType.All -> "/api/v1/ranks"
        }
        // The response is taken as a raw String so each rank type can be parsed into its own shape
        // below.
        HttpBaseReq.requestGet(
            url, params,
            object : BaseRequestCallBack<String>("/api/v1/ranks", params) {
                override fun success(t: String?) {
                    // Gson returns null for a null or empty body, and each branch then falls back
                    // to an empty RankData or an empty list, so onSuccess never receives null.
                    val data = when (rankType) {
                        RankType.All -> Gson().fromJson(t, RankData::class.java)
                            ?: RankData(emptyList(), emptyList(), emptyList())
                        RankType.ExcellentRank -> {
                            // A TypeToken carries the generic list element type, which a plain
                            // class literal cannot express.
                            Gson().fromJson<List<FictionExcellentRankDTO>>(t,
                                object : TypeToken<List<FictionExcellentRankDTO>>() {
                                }.type) ?: emptyList<FictionExcellentRankDTO>()
                        }
                        RankType.IntegralRank -> {
                            Gson().fromJson<List<FictionIntegralRankDTO>>(t,
                                object : TypeToken<List<FictionIntegralRankDTO>>() {
                                }.type) ?: emptyList<FictionIntegralRankDTO>()
                        }
                        RankType.ReadRank -> {
                            Gson().fromJson<List<FictionReadRankDTO>>(t,
                                object : TypeToken<List<FictionReadRankDTO>>() {
                                }.type) ?: emptyList<FictionReadRankDTO>()
                        }
                    }

                    callBack.onSuccess(data)

                }

                override fun failed(
                    code: Int,
                    msg: String,
                    isBusinessError: Boolean,
                    errorInfo: ErrorInfo?
                ) {
                    // Failures go to FailHandler together with the caller's callback.
                    FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack)
                }


            })
    }
}
