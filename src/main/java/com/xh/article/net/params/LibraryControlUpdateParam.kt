/*
 * Network parameter that sets one open status on all the given library control ids of one class,
 * for one control type.
 */
package com.xh.article.net.params

import com.xh.tingsd.commoncore.http.base.NetParam
import com.xh.tingsd.commoncore.manger.UserInfoManager

import java.util.ArrayList

/**
 * 图书馆权限更新参数
 */
data class LibraryControlUpdateParam(
    val classId: String,
    val controlIds: ArrayList<String>,
    val controlType: Int,
    val openStatus: Int
): NetParam {

    /**
     * Read from UserInfoManager when built; as a body property it is not part of equals or copy.
     */
    var userId: Long = UserInfoManager.get().getUserIdOrDef()
    var userName: String = UserInfoManager.get().getUserNameOrDef()

}
