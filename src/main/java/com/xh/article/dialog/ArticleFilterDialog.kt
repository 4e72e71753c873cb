/*
 * Shows a year-and-month picker whose year wheel spans the current year and the two years before
 * it, with starting values taken from the arguments built by newInstance. A stored 0 means no
 * preset; init then adopts the picker's own selection, and otherwise pushes the stored value into
 * the wheel. Each wheel's selection listener keeps selectYear and selectMonth current, and confirm
 * reports those two fields. The underlined view-all link ignores rapid repeat taps, and otherwise
 * dismisses and notifies the listener instead.
 */
package com.xh.article.dialog

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.article.R
import com.xh.common.dialog.BaseAlertDialog
import com.xh.common.view.wheelpicker.WheelMonthPicker
import com.xh.common.view.wheelpicker.WheelYearPicker
import com.xh.tingsd.commoncore.base.BaseDialog
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.common.util.OnClickHelper

import java.util.Calendar

class ArticleFilterDialog : BaseAlertDialog<ArticleFilterDialog>() {
    private var mContext: Context? = null
    /**
     * Zero means "not chosen yet"; init replaces it with the wheel's current value, so the confirm
     * callback always receives the value the wheel shows.
     */
    private var selectYear = 0
    private var selectMonth = 0
    var listener : OnDialogItemClickListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    /**
     * Reads the keys written by newInstance; a missing key yields 0, which init treats as unset.
     */
    override fun initData(bundle: Bundle) {
        super.initData(bundle)
        selectYear = bundle.getInt("year", 0)
        selectMonth = bundle.getInt("month", 0)
    }

    override fun initTitleText(title: String?) {
        super.initTitleText("")
    }

    override fun initCancelText(cancel: String?) {
        super.initCancelText("取消")
    }


    override fun initConfirmText(confirm: String) {
        super.initConfirmText("确定")
    }
    override fun initConfiguration(configuration: BaseDialog.Configuration?) {
        super.initConfiguration(configuration)

        // Back and outside taps do nothing, so the dialog closes only through cancel, confirm or
        // the view-all link.
        configuration?.setCancelable(false)
        configuration?.setCanceledOnTouchOutside(false)
    }

    /**
     * Dismisses before notifying, then passes the year and month last stored by the wheel
     * listeners set up in init.
     */
    override fun onConfirmViewClick(confirmTv: TextView?) {
        dismissAllowingStateLoss()
        listener?.onOkItemClick(selectYear,selectMonth)
    }

    override fun init() {
        val year = getCurrentYear()
        // For a current year Y the wheel offers Y-2 through Y, so a two-year-old preset is still
        // selectable.
        requireView().findViewById<WheelYearPicker>(R.id.wheel_date_picker_year).setYearFrame(year - 2, year)
        if (selectYear == 0) {
            selectYear = requireView().findViewById<WheelYearPicker>(R.id.wheel_date_picker_year).selectedYear
        } else {
            requireView().findViewById<WheelYearPicker>(R.id.wheel_date_picker_year).selectedYear = selectYear
        }
        if (selectMonth == 0) {
            selectMonth = requireView().findViewById<WheelMonthPicker>(R.id.wheel_date_picker_month).selectedMonth
        } else {
            requireView().findViewById<WheelMonthPicker>(R.id.wheel_date_picker_month).selectedMonth = selectMonth
        }
        // A tap within the double-click window shows a warning toast and keeps the dialog open;
        // analytics tracking runs for every tap, rejected or not.
        requireView().findViewById<TextView>(R.id.view_all_article).setOnClickListener {
            if (OnClickHelper.isFastDoubleClick()) {
                MessageHelper.showToast("请勿频繁点击")
            } else {
                dismissAllowingStateLoss()
                listener?.onViewAllItemClick()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireView().findViewById<TextView>(R.id.view_all_article).paint?.apply {
            // Assigning flags replaces all existing paint flags with underline only, so
            // anti-aliasing is switched back on afterwards.
            flags = Paint.UNDERLINE_TEXT_FLAG; isAntiAlias = true
        }
        // Turns a label such as "2023年" into 2023 by removing the year character; if parsing
        // throws, the wheel's selectedYear is used instead.
        requireView().findViewById<WheelYearPicker>(R.id.wheel_date_picker_year).setOnItemSelectedListener { picker, data, position -> selectYear = try {
            data.toString().replace("年", "").toInt()
        } catch (e: Exception) {
            requireView().findViewById<WheelYearPicker>(R.id.wheel_date_picker_year).selectedYear
        } }
        // Same parsing for months, e.g. "7月" becomes 7, with the wheel's selectedMonth as the
        // fallback.
        requireView().findViewById<WheelMonthPicker>(R.id.wheel_date_picker_month).setOnItemSelectedListener { picker, data, position -> selectMonth = try {
            data.toString().replace("月", "").toInt()
        } catch (e: Exception) {
            requireView().findViewById<WheelMonthPicker>(R.id.wheel_date_picker_month).selectedMonth
        } }
    }
    interface OnDialogItemClickListener {
        fun onOkItemClick(year: Int,month:Int)
        fun onViewAllItemClick()
    }
    companion object {
        /**
         * Pass 0 for year or month to let the wheels choose their own starting value.
         */
        fun newInstance(year: Int, month: Int): ArticleFilterDialog {
            val fragment = ArticleFilterDialog()
            val args = Bundle()
            args.putInt("year", year)
            args.putInt("month", month)
            fragment.arguments = args
            return fragment
        }
    }


    private fun getCurrentYear(): Int {
        val c = Calendar.getInstance()
        return c[Calendar.YEAR] //年
    }
    override fun getContentViewId(): Int {
        return R.layout.dialog_article_filter
    }
}
