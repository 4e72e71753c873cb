/*
 * A dialog fragment that shows how many students will be reminded and who they are, lets the user
 * edit a prefilled message, and passes the final text to a callback on confirm. The private state
 * can only be filled through ofRead, which must run before show. onCreateView then reads that
 * state once, when the view is built.
 */
package com.xh.article.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.xh.article.R

/**
 * 一键提醒：列出要提醒的学生，可改提醒语，确定后回调输入内容。
 */
class TaskReminderDialog : DialogFragment() {

    /**
     * 被提醒的学生
     */
    data class StuObject(val id: Long, val name: String)

    interface CallBack {
        fun onConfirm(inputMsg: String)
    }

    /**
     * Held only in fields, not in fragment arguments, so these values exist only on the instance
     * that ofRead built.
     */
    private var students: List<StuObject> = emptyList()
    private var defaultMsg = ""
    private var callBack: CallBack? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_task_reminder, container, false)
        // For example, students named A and B give the count 2 followed by "A、B"; an empty list
        // shows 0 and no names.
        view.findViewById<TextView>(R.id.tv_students)!!.text =
            "提醒以下${students.size}名学生：" + students.joinToString("、") { it.name }
        val input = view.findViewById<EditText>(R.id.et_remind_msg)!!
        input.setText(defaultMsg)
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            // The input is trimmed, and if nothing is left the default message is sent instead, so
            // a cleared or whitespace-only box still yields the prefilled reminder.
            val msg = input.text.toString().trim()
            // dismiss runs before the callback, so the dialog is already closing when onConfirm
            // acts.
            dismiss()
            callBack?.onConfirm(if (msg.isEmpty()) defaultMsg else msg)
        }
        return view
    }

    fun show(manager: FragmentManager) {
        show(manager, "TaskReminderDialog")
    }

    companion object {
        /**
         * 阅读任务未读提醒，originalName 为任务名
         */
        @JvmStatic
        fun ofRead(data: List<StuObject>, originalName: String, callBack: CallBack): TaskReminderDialog {
            val dialog = TaskReminderDialog()
            dialog.students = data
            dialog.defaultMsg = "请尽快完成阅读任务《$originalName》"
            dialog.callBack = callBack
            return dialog
        }
    }
}
