/*
 * On a click, opens the question error report popup anchored to the clicked view, but only when
 * the report view's interval helper allows it, then reports the click to analytics.
 */
package com.xh.tingsd.commonui.widget.report

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.tingsd.commonui.help.SelectPopWindowHelper

internal class QuestionReportClickListener internal constructor(
        private val reportView: QuestionReportView,
        internal val context: Context
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (reportView.timeIntervalHelper.canDo()) {
            SelectPopWindowHelper.createQuestionErrorReport(context, QuestionErrorAction(this))
                    .showAtAnchorView(view, 2, 4)
        }
        // This runs even when the interval check skipped the popup.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
