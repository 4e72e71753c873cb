package com.xh.article.net.params

import com.xh.tingsd.commoncore.http.base.NetParam

/**
 * @property needStudents true表示查询学生列表，false表示只查询班级
 */
class ClassSearchParam(
    var needStudents: Boolean = false,
    var isOfficial: Int? = null,
    var lang: String? = null
): NetParam
