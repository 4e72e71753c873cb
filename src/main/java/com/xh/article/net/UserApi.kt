/*
 * Fetches the classes the current user teaches. The id from UserInfoUtil.getId fills the path
 * placeholder, and the search parameters go in as request data.
 */
package com.xh.article.net

import com.xh.article.mine.bean.clazz.OfficialClazzEntity
import com.xh.article.net.params.ClassSearchParam
import com.xh.common.util.UserInfoUtil
import com.xh.tingsd.commoncore.http.base.HTTPRequest

import io.reactivex.Single

object UserApi {

    /** 获取班级列表 */
    fun getClassList(param: ClassSearchParam): Single<List<OfficialClazzEntity>> {
        return HTTPRequest.sendGet("/api/v2/user/%s/classes/teaching", UserInfoUtil.getId())
                .setData(param)
                .sendList(OfficialClazzEntity::class.java)
    }
}
