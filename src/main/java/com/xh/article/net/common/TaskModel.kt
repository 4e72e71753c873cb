/*
 * Forwards task operation requests unchanged to TaskApi and returns its Single of String.
 */
package com.xh.article.net.common

import com.xh.article.net.TaskApi
import com.xh.article.net.params.TaskOperateParam
import io.reactivex.Single

object TaskModel {

    fun operateTask(param: TaskOperateParam) : Single<String> {
        return TaskApi.operateTask(param)
    }
}
