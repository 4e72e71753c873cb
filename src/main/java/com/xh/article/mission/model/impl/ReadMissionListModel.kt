/*
 * List model that fetches read-mission lists through TaskApi and sends task operations through
 * TaskModel, returning each network result as an unprocessed Single.
 */
package com.xh.article.mission.model.impl

import com.xh.article.mission.contract.ReadMissionListContract
import com.xh.article.net.TaskApi
import com.xh.article.net.common.TaskModel
import com.xh.article.net.dto.TaskReadDTO
import com.xh.article.net.params.ReadMissionParams
import com.xh.article.net.params.TaskOperateParam

import io.reactivex.Single

import java.util.ArrayList

class ReadMissionListModel : ReadMissionListContract.Model {
    override fun loadData(param: ReadMissionParams.ListSearchParam): Single<ArrayList<TaskReadDTO.ListOutputDTO>> =
        TaskApi.getReadList(param)

    override fun operateTask(taskId: String, del: Boolean): Single<String> {
        // True maps to TYPE_DEL and false to TYPE_RE, so these are the only two operation types
        // this model can send.
        val delType = if (del) TaskOperateParam.TYPE_DEL else TaskOperateParam.TYPE_RE
        return TaskModel.operateTask(TaskOperateParam(taskId, delType))
    }

}
