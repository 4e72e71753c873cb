/*
 * Groups the Model, View and Presenter interfaces for the reading task detail screen. The Model
 * answers with an RxJava Single of student records, while the View gets results only through
 * callbacks, with no return values.
 */
package com.xh.article.mission.contract

import android.content.Context
import com.xh.article.dialog.TaskReminderDialog
import com.xh.article.net.dto.TaskObject
import com.xh.article.net.dto.TaskReadDTO
import com.xh.article.net.params.ReadMissionParams
import com.xh.xhcore.common.base.IBasePresenter
import com.xh.xhcore.common.base.IBaseView
import io.reactivex.Single

/**
 * @Description  描述: 阅读任务详情数据接口
 */
interface ReadMissionDetailContract {

    interface Model {
        /**
         * The Single emits the whole list once or fails; it never emits partial pages.
         */
        fun loadData(param: ReadMissionParams.DetailSearchParam): Single<ArrayList<TaskReadDTO.StuOutputDTO>>
    }

    /**
     * Most callbacks take no return value, but changeTaskObject returns a Boolean the caller can
     * test.
     */
    interface View : IBaseView {
        //数据加载结束后触发
        fun loadDataOver()

        //数据加载开始时触发
        fun loadDataStart(same: Boolean)

        //view层实现显示数据
        fun loadDataSuccess(data: ArrayList<TaskReadDTO.StuOutputDTO>)

        //显示错误
        fun error(err: String)

        //发送到向应成功
        fun sendToXiangyingSuccess()

        //发送到向应失败
        fun sendToXiangyingFailed(msg: String)

        //初始化页面
        fun initDataSuccess(data: TaskReadDTO.ListOutputDTO, classList: List<TaskObject>)

        //改变底部统计显示
        fun changeBottomView(averageTime: Long, unReadCount: Int)

        //修改布置的对象
        fun changeTaskObject(classBean: TaskObject): Boolean

        //显示催一催提示列表
        fun showRemindView(data: List<TaskReminderDialog.StuObject>, originalName: String)
    }

    interface Presenter : IBasePresenter {
        /**
         * Takes no search parameter, so it must build the query from state the presenter already
         * holds.
         */
        fun loadData()
        fun sendToXiangying(
            context: Context,
            contactIdList: List<Int>,
            noticeTitle: String,
            groupType: Int,
            msgContent: String
        )

        /**
         * Accepts null, while View.initDataSuccess needs a non-null item plus a class list.
         */
        fun initData(data: TaskReadDTO.ListOutputDTO?)

        /**
         * Returns nothing, unlike View.changeTaskObject.
         */
        fun changeTaskObject(classBean: TaskObject)

        fun onRemind()
    }

}
