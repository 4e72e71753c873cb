/*
 * Gives BaseListPresenter its pages of reading tasks from ReadMissionListModel and lets the view
 * delete or restore one task at a time.
 */
package com.xh.article.mission.presenter.impl

import com.xh.article.mission.contract.ReadMissionListContract
import com.xh.article.mission.model.impl.ReadMissionListModel
import com.xh.article.net.dto.TaskReadDTO
import com.xh.article.net.params.ReadMissionParams
import com.xh.common.base.BaseListPresenter
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * 阅读任务列表 P: pages of the teacher's reading tasks, delete / recover.
 */
class ReadMissionListPresenter : BaseListPresenter<ReadMissionListContract.View, TaskReadDTO.ListOutputDTO>(),
    ReadMissionListContract.Presenter {

    private val model: ReadMissionListContract.Model = ReadMissionListModel()

    /**
     * BaseListPresenter supplies the page number and size, which go into the search params
     * unchanged.
     */
    override fun createDataSource(currentPage: Int, pageSize: Int): Single<ArrayList<TaskReadDTO.ListOutputDTO>> =
        model.loadData(ReadMissionParams.ListSearchParam(currentPage, pageSize))

    override fun operateTask(item: TaskReadDTO.ListOutputDTO, del: Boolean, position: Int) {
        // A null task id is sent as an empty string. If the request fails, the item keeps its old
        // state and the view gets no success call.
        autoRequest(model.operateTask(item.taskId ?: "", del), Consumer {
            // The row shows its new state once the server has accepted it.
            item.changeStatus(del)
            mView?.operateTaskSuccess(item, del, position)
        })
    }
}
