/*
 * Shows a 480dp-wide, half-screen-high dialog that lists, from modifyStudents, the students who
 * have not yet modified and those who have completed. initView fills both sections through the
 * same updateNames helper, then writes the unmodified count over the total into the title.
 * modifyStudents must be assigned before the view is created, because initView reads it. Both
 * buttons only dismiss the dialog.
 */
package com.xh.common.view

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.xh.article.R
import com.xh.article.bean.ModifyStudents
import com.xh.tingsd.commoncore.base.BaseDialog
import com.xh.tingsd.commoncore.help.ScreenHelper

class ModifyStudentDetailDialog : BaseDialog() {
    lateinit var modifyStudents: ModifyStudents

    override fun getLayoutResId(): Int = com.xh.aartunc.R.layout.dialog_modify_student_detail

    override fun initConfiguration(configuration: Configuration) {
        super.initConfiguration(configuration)
        configuration.widthDp = 480
        // Height follows the current screen height, so on a 1600px-high screen the dialog is 800px
        // tall.
        configuration.height = ScreenHelper.getScreenHeight(requireContext()) / 2
    }

    override fun init() {
    }

    override fun initView(convertView: View) {
        convertView.findViewById<SuperTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        convertView.findViewById<SuperTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }

        val modifyStudentList = modifyStudents.modifyStudentList
        val modifyStudentLayout = convertView.findViewById<LinearLayout>(R.id.ll_modify)
        val modifyStuTv = convertView.findViewById<TextView>(R.id.tv_modify)
        val modifyCountTv = convertView.findViewById<TextView>(R.id.tv_modify_count)
        updateNames(modifyStudentList, modifyStudentLayout, modifyStuTv, modifyCountTv)

        val completeStudentList = modifyStudents.completeStudentList
        val completeStudentLayout = convertView.findViewById<LinearLayout>(R.id.ll_complete)
        val completeStuTv = convertView.findViewById<TextView>(R.id.tv_complete)
        val completeCountTv = convertView.findViewById<TextView>(R.id.tv_complete_count)
        updateNames(completeStudentList, completeStudentLayout, completeStuTv, completeCountTv)

        // With 2 unmodified and 5 completed students the title reads "未修改2/7", and a null list
        // counts as zero.
        val undoCount = modifyStudentList?.size ?: 0
        val totalCount = (completeStudentList?.size ?: 0) + undoCount
        val count = "未修改${undoCount}/${totalCount}"
        convertView.findViewById<SuperTextView>(R.id.tv_title).text = count
    }

    private fun updateNames(
        completeStudentList: List<ModifyStudents.Student>?, completeStudentLayout: View,
        completeStuTv: TextView, completeCountTv: TextView
    ) {
        // The parameter names say complete, but the helper serves both sections, and it does
        // nothing while the dialog's view is null.
        if (view == null) return
        // A null or empty list hides the whole section instead of showing an empty name line or a
        // count of zero.
        if (completeStudentList.isNullOrEmpty()) {
            completeStudentLayout.visibility = View.GONE
        } else {
            completeStudentLayout.visibility = View.VISIBLE
            val completeNames = completeStudentList.joinToString(separator = "、") { it.studentName }
            completeStuTv.text = completeNames

            val spBuilder = SpannableStringBuilder()
            spBuilder.append("共")
            val firstIndex = spBuilder.length
            val color = Color.parseColor("#FFCF6151")
            // The span covers the number and its surrounding spaces: for 3 students the text is "共
            // 3 人" and indices 1 to 4 are colored, while EXCLUSIVE_EXCLUSIVE keeps the "人"
            // appended afterwards uncolored.
            spBuilder.append(" ${completeStudentList.size} ")
            spBuilder.setSpan(
                ForegroundColorSpan(color),
                firstIndex,
                spBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spBuilder.append("人")
            completeCountTv.text = spBuilder
        }
    }
}
