/*
 * Network parameter for querying one class's library permissions by class id and stage.
 */
package com.xh.article.net.params

import com.xh.tingsd.commoncore.http.base.NetParam
import com.xh.tingsd.commoncore.manger.UserInfoManager

/**
 * 图书馆权限查询参数
 */
data class LibraryControlSearchParam(
    val classId: String,
    val classStage: Int
): NetParam {
    /**
     * Body properties are filled at construction and are left out of the data class's equals,
     * hashCode and copy.
     */
    var userId: Long = UserInfoManager.get().getUserIdOrDef()
    var userName: String = UserInfoManager.get().getUserNameOrDef()
}
