/*
 * Holds one reading task, lets the view switch between its classes, loads the students of the
 * chosen class and reminds the unread ones. initData must succeed before loadData does anything,
 * because data stays null until then. The usual order is: changeTaskObject sets currentClass,
 * loadData fetches that class and fills students, onRemind builds the dialog list from students,
 * and sendToXiangying delivers the message through a bound service.
 */
package com.xh.article.mission.presenter.impl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.xh.article.dialog.TaskReminderDialog
import com.xh.article.mission.contract.ReadMissionDetailContract
import com.xh.article.mission.model.impl.ReadMissionDetailModel
import com.xh.article.net.dto.TaskObject
import com.xh.article.net.dto.TaskReadDTO
import com.xh.article.net.params.ReadMissionParams
import com.xh.arespunc.IMessenger
import com.xh.arespunc.IMessengerCallback
import com.xh.tingsd.commoncore.base.BasePresenter
import com.xh.tingsd.commoncore.help.MessageHelper
import io.reactivex.functions.Consumer

/**
 * 阅读任务详情 P: the students of one class of a reading task, their read time, and the reminder
 * to the unread ones sent through the 响应 app (com.xh.arespunc).
 */
class ReadMissionDetailPresenter : BasePresenter<ReadMissionDetailContract.View>(), ReadMissionDetailContract.Presenter {

    private val model: ReadMissionDetailContract.Model = ReadMissionDetailModel()
    private var data: TaskReadDTO.ListOutputDTO? = null
    /**
     * Students of the last successful load. onRemind reads this list, so it stays empty until a
     * load succeeds.
     */
    private var students: List<TaskReadDTO.StuOutputDTO> = emptyList()
    /**
     * Class id of the last successful load. loadData compares it with the current class to tell a
     * reload of the same class from a switch to another.
     */
    private var loadedClassId: String? = null

    var currentClass: TaskObject? = null
        private set

    override fun initData(data: TaskReadDTO.ListOutputDTO?) {
        val classList = data?.taskObject
        // A task with no classes counts as bad data: the view gets an error and the stored data is
        // left unchanged.
        if (data == null || classList.isNullOrEmpty()) {
            mView?.error("任务数据异常")
            return
        }
        this.data = data
        mView?.initDataSuccess(data, classList)
    }

    override fun changeTaskObject(classBean: TaskObject) {
        // Set first: the view's refresh calls loadData, which reads the current class.
        val old = currentClass
        currentClass = classBean
        // A false or null answer, which includes having no view attached, puts the previous class
        // back.
        if (mView?.changeTaskObject(classBean) != true) {
            currentClass = old
        }
    }

    override fun loadData() {
        val task = data ?: return
        val classId = currentClass?.classId
        // True when the same class is loaded again. On the first load, a null current class equals
        // the null loadedClassId, so this is also true.
        mView?.loadDataStart(classId == loadedClassId)
        // A null task id is sent as an empty string.
        autoRequestNoLoading(model.loadData(ReadMissionParams.DetailSearchParam(task.taskId ?: "", classId)), Consumer { list ->
            loadedClassId = classId
            students = list
            val read = list.filter { it.isRead() }
            // The average counts read students only and uses integer division. For example, times
            // 30, 45 and 50 give 125 / 3 = 41. With no read students the average is 0.
            val average = if (read.isEmpty()) 0L else read.sumOf { it.cumulativeTime_2 } / read.size
            mView?.loadDataSuccess(list)
            // The second value is the unread count: all students minus the read ones.
            mView?.changeBottomView(average, list.size - read.size)
            mView?.loadDataOver()
        }, Consumer {
            MessageHelper.showToast(it.message ?: "请求失败")
            mView?.loadDataOver()
        })
    }

    override fun onRemind() {
        val unread = students.filter { !it.isRead() }
                .map { TaskReminderDialog.StuObject((it.studentId ?: 0).toLong(), it.studentName ?: "") }
        if (unread.isEmpty()) {
            MessageHelper.showToast("没有未读的学生")
            return
        }
        mView?.showRemindView(unread, data?.originalName ?: "")
    }

    /**
     * Binds the messenger service of the 响应 app, sends once, then unbinds. Results reach the view
     * on the main thread.
     */
    override fun sendToXiangying(context: Context, contactIdList: List<Int>, noticeTitle: String, groupType: Int, msgContent: String) {
        val appContext = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        // Setting the package makes the intent reach only that app's service.
        val intent = Intent("com.xh.arespunc.messengerService").setPackage("com.xh.arespunc")
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val messenger = IMessenger.Stub.asInterface(service)
                // Kept so the finally block unbinds this same connection.
                val conn = this
                try {
                    if (messenger == null) {
                        main.post { mView?.sendToXiangyingFailed("响应服务不可用") }
                        return
                    }
                    messenger.sendGroupMsg(contactIdList.toIntArray(), noticeTitle, groupType, msgContent, object : IMessengerCallback.Stub() {
                        override fun onSuccess(msg: String?) {
                            main.post { mView?.sendToXiangyingSuccess() }
                        }

                        override fun onFailed(msg: String?) {
                            main.post { mView?.sendToXiangyingFailed("来自响应的错误:${msg ?: ""}") }
                        }
                    })
                } catch (e: Exception) {
                    main.post { mView?.sendToXiangyingFailed(e.message ?: "发送失败") }
                } finally {
                    // Runs on every path, including the early return for a null messenger, so each
                    // successful bind ends in one unbind.
                    appContext.unbindService(conn)
                }
            }

            // Nothing is cleaned up here, because the connection is already unbound right after
            // the single send.
            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        // When bindService returns false, onServiceConnected never runs, so the failure is
        // reported here on the caller's thread.
        if (!appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            mView?.sendToXiangyingFailed("未能连接响应应用")
        }
    }
}
