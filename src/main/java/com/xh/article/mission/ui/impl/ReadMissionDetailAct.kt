/*
 * Shows one reading task, passed in the intent, as a list of StuOutputDTO rows for a chosen class,
 * with a bottom bar showing average time and unread count. initView hands the parcelled
 * TaskReadDTO.ListOutputDTO to the presenter; initDataSuccess then fills the header and wires the
 * list, the refresh layout and the class picker. Every class change goes through a
 * SmartRefreshLayout auto-refresh, whose listener calls presenter.loadData; results come back
 * through the contract's load callbacks. The remind button checks that the response app is
 * installed, lets the presenter build the reminder, and sends it via sendToXiangying.
 */
package com.xh.article.mission.ui.impl

import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xh.article.R
import com.xh.article.dialog.TaskReminderDialog
import com.xh.article.mission.adpater.ReadMissionDetailAdapter
import com.xh.article.mission.contract.ReadMissionDetailContract
import com.xh.article.mission.presenter.impl.ReadMissionDetailPresenter
import com.xh.article.net.dto.TaskObject
import com.xh.article.net.dto.TaskReadDTO
import com.xh.common.base.BaseHeaderActivity
import com.xh.common.help.SelectPopWindowHelper
import com.xh.common.util.DialogManager
import com.xh.common.util.TimeUtil
import com.xh.common.view.SimpleXHDialogListener
import com.xh.common.widget.SelectMoreView
import com.xh.tingsd.commoncore.help.AppHelper
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.tingsd.commoncore.manger.ResponseAppManager
import com.xh.common.widget.FontTextView
import com.xh.tingsd.commonui.help.ViewHelper
import com.xh.tingsd.commonui.popup.SelectPopItem
import com.xh.tingsd.commonui.popup.SelectSimplePopWindow
import com.xh.view.TipDialogHelper
import com.xh.view.XHAlertDialog

/**
 * 阅读任务详情
 */
class ReadMissionDetailAct : BaseHeaderActivity<ReadMissionDetailContract.View, ReadMissionDetailPresenter>(), ReadMissionDetailContract.View {

    companion object {

        /**
         * Intent extra key under which openPage stores the task and initView reads it back.
         */
        const val DATA = "data"

        /**
         * initView reads this extra with getParcelableExtra and a safe cast, so a value stored in
         * any other form arrives as null.
         */
        fun openPage(context: Context, data: TaskReadDTO.ListOutputDTO) {
            val intent = AppHelper.createIntent(context, ReadMissionDetailAct::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.mission_activity_read_detail
    }

    override fun initPresenter(): ReadMissionDetailPresenter = ReadMissionDetailPresenter()

    /**
     * Built on first use; the footer from ViewHelper is added once, at creation.
     */
    val adapter: ReadMissionDetailAdapter by lazy {
        ReadMissionDetailAdapter().apply {
            addFooterView(ViewHelper.createFooterView(this@ReadMissionDetailAct, 108))
        }
    }

    override fun initView() {
        super.initView()
        if (intent != null) {
            // A missing or wrong-typed extra yields null, which is still passed to initData; with
            // no intent at all, initData is not called.
            val data = intent.getParcelableExtra<Parcelable>(DATA) as? TaskReadDTO.ListOutputDTO
            presenter.initData(data)
        }
    }

    override fun addListener() {
        super.addListener()
        // onViewClick matches this same id from the com.xh.aartunc R class.
        addSnakeClickListener(com.xh.aartunc.R.id.iv_remind)
    }

    override fun initDataSuccess(data: TaskReadDTO.ListOutputDTO, classList: List<TaskObject>) {
        // A null originalName shows as empty title marks, and a null costTime is formatted as 0.
        findViewById<TextView>(R.id.include_header_title_sub1).text = "《${data.originalName ?: ""}》"
        findViewById<TextView>(R.id.include_header_title_sub2).text =
                "预估阅读所需时长:${TimeUtil.getDurationTime(data.costTime ?: 0L)}"
        // classList must be non-empty: its first class is the initial selection, and an empty list
        // throws IndexOutOfBoundsException.
        initShowView(classList[0], classList)
    }

    private fun initShowView(taskObject: TaskObject, classList: List<TaskObject>) {
        // 初始化列表相关显示
        findViewById<SmartRefreshLayout>(R.id.srl).run {
            visibility = View.VISIBLE
            // With load-more off, new rows arrive only through refresh.
            setEnableLoadMore(false)
            setOnRefreshListener { presenter.loadData() }
        }
        val rcv = findViewById<RecyclerView>(R.id.rcv)
        ViewHelper.initRv(this, rcv)
        rcv.adapter = adapter
        //初始化班级选择
        findViewById<SelectMoreView>(R.id.include_header_smv).run {
            setAdapter(object : SelectMoreView.Adapter {
                override fun getPop(): SelectSimplePopWindow<SelectPopItem> {
                    // Each call builds a new popup with presenter.currentClass marked; a pick goes
                    // back through presenter.changeTaskObject. The cast narrows the helper's
                    // return type to the generic the adapter needs.
                    return SelectPopWindowHelper.createSelectTaskObjectByClass(this@ReadMissionDetailAct, classList, presenter.currentClass) { classInfo ->
                        presenter.changeTaskObject(classInfo)
                    } as SelectSimplePopWindow<SelectPopItem>
                }
            })
        }
        // The initial selection takes the same presenter path as a pick from the popup.
        presenter.changeTaskObject(taskObject)
    }

    override fun loadDataStart(same: Boolean) {
        // When same is false, the bottom bar is reset to 0 and 0 and the old rows are cleared
        // before new data arrives; when true, the existing rows stay visible.
        if (!same) {
            changeBottomView(0, 0)
            adapter.setNewData(null)
        }
        ViewHelper.RcvScrollToPosition(findViewById<RecyclerView>(R.id.rcv))
    }

    override fun loadDataSuccess(data: ArrayList<TaskReadDTO.StuOutputDTO>) {
        // Replaces every row rather than appending.
        adapter.setNewData(data)
    }

    override fun changeBottomView(averageTime: Long, unReadCount: Int) {
        findViewById<FontTextView>(R.id.tv_time).text = TimeUtil.getDurationTime(averageTime)
        // Counts above 999 are capped, e.g. 1200 shows 999+ while 999 shows 999.
        findViewById<FontTextView>(R.id.tv_un_read).text = if (unReadCount > 999) {
            "999+"
        } else {
            "$unReadCount"
        }
        // A disabled view receives no clicks, so the remind action only runs while the unread
        // count is nonzero.
        findViewById<FrameLayout>(R.id.iv_remind).isEnabled = unReadCount != 0
    }

    override fun onResume() {
        super.onResume()
        // ResponseAppManager is notified on every resume and released in onSafeDestroy, tying its
        // use to this screen's lifecycle.
        ResponseAppManager.get().onResume(this)
    }

    override fun onSafeDestroy() {
        super.onSafeDestroy()
        ResponseAppManager.get().onDestroy(this)
    }

    override fun loadDataOver() {
        // Stops the refresh indicator, whether it was started by a pull or by autoRefresh.
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }

    override fun changeTaskObject(classBean: TaskObject): Boolean {
        // autoRefresh returns false when a refresh cannot start, such as while one is in progress;
        // the label is then left unchanged and false goes back to the caller, so a pick made
        // during loading is refused with a toast.
        val autoRefresh = findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
        if (autoRefresh) {
            val smv = findViewById<SelectMoreView>(R.id.include_header_smv)
            // A null className shows as empty text; the picker becomes visible only once a class
            // has been accepted.
            smv.setText("${classBean.className ?: ""}")
            smv.visibility = View.VISIBLE
        } else {
            MessageHelper.showToast("请等待刷新成功")
        }
        return autoRefresh
    }

    override fun showRemindView(data: List<TaskReminderDialog.StuObject>, originalName: String) {
        TaskReminderDialog.ofRead(data, originalName, object : TaskReminderDialog.CallBack {
            override fun onConfirm(inputMsg: String) {
                // Every student's id in data is converted with toInt into a new list;
                // originalName, the constant 1 and the typed message are passed on unchanged.
                val mapTo = data.mapTo(ArrayList<Int>()) { it.id.toInt() }
                presenter.sendToXiangying(this@ReadMissionDetailAct, mapTo, originalName, 1, inputMsg)
            }
        }).show(supportFragmentManager)
    }

    override fun onViewClick(v: View, viewId: Int) {
        super.onViewClick(v, viewId)
        when (viewId) {
            com.xh.aartunc.R.id.iv_remind -> {
                // 一键提醒
                if (checkInstallWithShow()) {
                    presenter?.onRemind()
                }
            }
        }
    }

    override fun error(err: String) {
        // Every error reported to this screen both shows a toast and finishes the activity.
        MessageHelper.showToast(err)
        finish()
    }

    /**
     * Returns the install state and shows a single-button dialog only when it is false; both
     * dialog buttons just dismiss it, and the report action does nothing.
     */
    fun checkInstallWithShow(): Boolean {
        val install = ResponseAppManager.get().checkInstall()
        if (!install) {
            DialogManager.showPositiveDialog(null, "小美提示：你还未安装响应应用，请联系晨光老师添加后再试。", "确认", object : XHAlertDialog.DialogActionListener {
                override fun onNegativeAction(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onPositiveAction(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onReportAction(dialog: Dialog) {

                }

            })
        }
        return install
    }

    override fun sendToXiangyingSuccess() {
        // Success is a short toast, while failure uses a confirm-only dialog, so the failure
        // message stays until dismissed.
        MessageHelper.showToast("发送消息成功")
    }

    override fun sendToXiangyingFailed(msg: String) {
        TipDialogHelper.showNoNegativeDialog(this, null, msg, "确认", SimpleXHDialogListener())
    }
}
