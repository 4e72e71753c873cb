/*
 * A dialog fragment offering two actions on an essay; either one closes the dialog and then
 * reports the entity and list position to the listener, while cancel only closes it. newInstance
 * stores the entity and position. setListener must be called before a tap for any callback to
 * happen, because a null listener is skipped.
 */
package com.xh.article.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.xh.article.R
import com.xh.article.article.bean.MyEssayEntiy

/**
 * 学生随笔提交方式：发表 或 存云信箱，点击后关闭并回调所选项。
 */
class WriteSubmitDialog : DialogFragment() {

    interface OnDialogItemClickListener {
        fun onSubmitItemClick(entity: MyEssayEntiy?, position: Int)

        fun onSaveBoxItemClick(entity: MyEssayEntiy?, position: Int)
    }

    /**
     * Set only by newInstance and held in plain fields; a null entity is passed through to the
     * listener unchanged.
     */
    private var entity: MyEssayEntiy? = null
    private var position = 0
    private var listener: OnDialogItemClickListener? = null

    fun setListener(listener: OnDialogItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_write_submit, container, false)
        view.findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener {
            // Dismissing first means the dialog is already closing when the listener runs,
            // whatever the listener does next.
            dismiss()
            listener?.onSubmitItemClick(entity, position)
        }
        view.findViewById<TextView>(R.id.tv_save_box)!!.setOnClickListener {
            dismiss()
            listener?.onSaveBoxItemClick(entity, position)
        }
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        return view
    }

    companion object {
        /**
         * entity 为 null 表示正在编辑的随笔，position 为列表中的位置
         */
        @JvmStatic
        fun newInstance(entity: MyEssayEntiy?, position: Int): WriteSubmitDialog {
            val dialog = WriteSubmitDialog()
            dialog.entity = entity
            dialog.position = position
            return dialog
        }
    }
}
