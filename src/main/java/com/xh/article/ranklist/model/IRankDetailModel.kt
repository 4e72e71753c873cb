/*
 * Contract for fetching rank detail info with request parameters, answered asynchronously through
 * a callback.
 */
package com.xh.article.ranklist.model

import com.xh.article.ranklist.bean.RankDetailInfoBean
import com.xh.common.http.CallBack
import java.util.HashMap

interface IRankDetailModel {

    fun getRankDetailInfo(p: HashMap<String, Any>,callBack: CallBack<RankDetailInfoBean>)

}
