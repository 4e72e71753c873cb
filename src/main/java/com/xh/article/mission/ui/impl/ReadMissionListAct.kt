/*
 * Shows a list of reading tasks on a screen built on the shared list activity base, which takes
 * its layout, presenter, empty view and adapter from the overrides here. Row actions come back
 * through the adapter's callback: opening the task detail, opening the linked article, or deleting
 * or recovering the task. Delete and recover go through a confirmation dialog. Only its positive
 * button calls the presenter's operateTask, whose success callback then redraws just the affected
 * row by position.
 */
package com.xh.article.mission.ui.impl

import android.app.Dialog
import android.content.Context
import android.view.View
import com.xh.article.R
import com.xh.article.mission.adpater.ReadMissionAdapter
import com.xh.article.mission.contract.ReadMissionListContract
import com.xh.article.mission.presenter.impl.ReadMissionListPresenter
import com.xh.article.net.dto.TaskReadDTO
import com.xh.common.base.BaseListActivity
import com.xh.common.help.EmptyViewHelper
import com.xh.common.util.CommonUtil
import com.xh.common.util.RoutManager
import com.xh.tingsd.commoncore.help.AppHelper
import com.xh.view.TipDialogHelper
import com.xh.view.XHAlertDialog

class ReadMissionListAct : BaseListActivity<TaskReadDTO.ListOutputDTO, ReadMissionListContract.View,
    ReadMissionListPresenter, ReadMissionAdapter>(), ReadMissionListContract.View, ReadMissionAdapter.CallBack {

    companion object {
        @JvmStatic
        fun openPage(context: Context) {
            // Builds the intent with AppHelper.createIntent, so callers need only a Context.
            context.startActivity(AppHelper.createIntent(context, ReadMissionListAct::class.java))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_read_list
    }

    override fun initPresenter(): ReadMissionListPresenter {
        return ReadMissionListPresenter()
    }

    override fun getEmptyView(): View {
        return EmptyViewHelper.readEmptyView(this)
    }

    override fun createAdapter(): ReadMissionAdapter {
        return ReadMissionAdapter(this)
    }

    /**
     * Delete and recover share one dialog path; the del flag (true here, false in onRecover) picks
     * the title and message text and is passed on to the presenter.
     */
    override fun onDelete(item: TaskReadDTO.ListOutputDTO, position: Int) {
        showOperateTaskDialog(item, true, position)
    }

    override fun onRecover(item: TaskReadDTO.ListOutputDTO, position: Int) {
        showOperateTaskDialog(item, false, position)
    }

    override fun onItem(item: TaskReadDTO.ListOutputDTO, position: Int) {
        ReadMissionDetailAct.openPage(this, item)
    }

    override fun onArticleDetail(item: TaskReadDTO.ListOutputDTO, position: Int) {
        val taskType = item.taskType
        // Nothing opens if originalId is null or taskType is -1; both checks end the call
        // silently.
        val originalId = item.originalId ?: return
        if (taskType == -1) return
        RoutManager.toArticleDetail(originalId, item.originalName, true, item.getResourceTypeFromTaskType(), item.taskId, false, false)
    }

    override fun operateTaskSuccess(item: TaskReadDTO.ListOutputDTO, del: Boolean, position: Int) {
        // The del flag is ignored here; the adapter re-binds the row at position from the list's
        // existing item.
        this.adapter.notifyItemChanged(position)
    }

    private fun showOperateTaskDialog(item: TaskReadDTO.ListOutputDTO, del: Boolean, position: Int) {
        val dialogProperty = XHAlertDialog.DialogProperty()
        dialogProperty.title = if (del) "作业删除提示" else "作业恢复提示"
        dialogProperty.content = CommonUtil.getString(if (del) R.string.task_delelte_tip else R.string.task_recovery_tip)
        dialogProperty.negativeLab = "取消"
        dialogProperty.positiveLab = "确定"

        TipDialogHelper.show(this, dialogProperty, object : XHAlertDialog.DialogActionListener {
            override fun onPositiveAction(dialog: Dialog?) {
                dialog?.dismiss()
                // The dialog is dismissed first, and the call is skipped if presenter is null.
                presenter?.operateTask(item, del, position)
            }

            override fun onNegativeAction(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onReportAction(dialog: Dialog?) {

            }
        })
    }
}
