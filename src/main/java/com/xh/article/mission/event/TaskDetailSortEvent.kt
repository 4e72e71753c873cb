/*
 * Event carrying an action code, a type, the chosen sort entry and an optional list of sort
 * entries.
 */
package com.xh.article.mission.event

import com.xh.article.mission.bean.TaskSortBean

import java.util.ArrayList

data class TaskDetailSortEvent(val action: Int, val type: Int, val sort: TaskSortBean, val shortList: ArrayList<TaskSortBean> = arrayListOf()) {
    companion object {
        const val ACTION_SHOW = 0
        const val ACTION_CHANGE = 1
    }
}
