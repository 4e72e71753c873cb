/*
 * Contract for the task list screen. The Presenter and View carry the clicked item and its
 * position through the call, while the Model needs only the task id.
 */
package com.xh.article.mission.contract

import com.xh.article.net.dto.TaskReadDTO
import com.xh.article.net.params.ReadMissionParams
import com.xh.common.base.IBaseListView
import com.xh.xhcore.common.base.IBasePresenter
import io.reactivex.Single

/**
 * @Description  描述: 任务列表数据接口
 */
interface ReadMissionListContract {

    interface Model {
        //加载任务列表数据
        fun loadData(param: ReadMissionParams.ListSearchParam): Single<ArrayList<TaskReadDTO.ListOutputDTO>>
        //置顶或删除任务
        fun operateTask(
            taskId: String,
            del: Boolean
        ): Single<String>
    }

    interface View : IBaseListView<TaskReadDTO.ListOutputDTO> {
        //修改任务状态成功
        fun operateTaskSuccess(item: TaskReadDTO.ListOutputDTO, del: Boolean, position: Int)
    }

    interface Presenter : IBasePresenter {
        //置顶或删除任务
        fun operateTask(
            item: TaskReadDTO.ListOutputDTO,
            del: Boolean,position: Int
        )
    }

}
