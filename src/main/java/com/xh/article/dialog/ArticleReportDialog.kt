/*
 * Collects a report reason of up to 300 characters and a report category chosen with radio
 * buttons. Choosing the copy option reveals a tip panel with an animated layout change, and
 * choosing the other option hides it. On confirm a blank reason only shows a toast; otherwise the
 * listener receives the text and a numeric type, 2 for copy or no choice and 1 for other.
 */
package com.xh.article.dialog

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.transition.TransitionManager

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.article.R
import com.xh.common.dialog.BaseAlertDialog
import com.xh.common.view.editor.CustomInputFilter
import com.xh.tingsd.commoncore.base.BaseDialog
import com.xh.tingsd.commoncore.help.MessageHelper

class ArticleReportDialog : BaseAlertDialog<ArticleReportDialog>() {
    /**
     * Caps the reason at 300 characters and shows a toast with that limit when input is cut off.
     */
    private val filters: Array<CustomInputFilter.LengthFilter> by lazy {
        arrayOf(
            CustomInputFilter.LengthFilter(300) {
                MessageHelper.showToast("只能输入${it}字符")
            })
    }
    var listener: OnArticleReportClickListener? = null

    override fun initConfiguration(configuration: BaseDialog.Configuration?) {
        super.initConfiguration(configuration)
        configuration?.setCanceledOnTouchOutside(false)
    }

    override fun initTitleText(title: String?) {
        super.initTitleText("举报")
    }

    override fun initCancelText(cancel: String?) {
        super.initCancelText("取消")
    }

    override fun initConfirmText(confirm: String) {
        super.initConfirmText("确定举报")
    }

    override fun onConfirmViewClick(confirmTv: TextView?) {
        val reason = getInputReason()
        // Whitespace-only input also counts as blank, and the dialog stays open so the user can
        // type a reason.
        if (reason.isBlank()) {
            MessageHelper.showToast("请输入举报理由")
            return
        }
        // This method does not dismiss the dialog itself.
        listener?.onArticleReportClick(reason, getReportType())
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_article_report
    }

    override fun init() {
        requireView().findViewById<EditText>(R.id.ed_report_reason).apply {
            // Kotlin arrays are invariant, so the LengthFilter array must be cast before it can be
            // assigned as Array<InputFilter>.
            @Suppress("UNCHECKED_CAST")
            filters = this@ArticleReportDialog.filters as Array<InputFilter>
        }
        requireView().findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.radio_group))
            when (checkedId) {
                R.id.radio_article_copy -> {
                    requireView().findViewById<LinearLayout>(R.id.ll_article_copy_tip).visibility = View.VISIBLE
                }
                R.id.radio_article_other -> {
                    requireView().findViewById<LinearLayout>(R.id.ll_article_copy_tip).visibility = View.GONE
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
    }

    interface OnArticleReportClickListener {
        fun onArticleReportClick(reason: String, reportType: Int)
    }


    /**
     * 获取输入内容
     */
    private fun getInputReason(): String {
        // Returns an empty string when the field or its text is missing, which the confirm check
        // treats as blank.
        return requireView().findViewById<EditText>(R.id.ed_report_reason)?.text?.toString() ?: ""
    }


    private fun getReportType(): Int {
        // The copy option and no selection (-1) both map to 2; only the other option maps to 1.
        return when (requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId) {
            R.id.radio_article_copy -> {
                2
            }
            R.id.radio_article_other -> {
                1
            }
            else -> {
                2
            }
        }
    }
}
