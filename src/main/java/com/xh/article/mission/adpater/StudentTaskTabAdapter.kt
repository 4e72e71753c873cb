/*
 * Fills each tab view of a CustomTabLayout from TabDataInfo. It sets the title, an unread-count
 * badge that is hidden at zero or below, and a marker shown only on the selected tab. The title
 * view and selection state are passed to bindTextView. Every badge TextView met during binding is
 * gathered into cacheNumber, so code holding the adapter can reach the badges later.
 */
package com.xh.article.mission.adpater

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xh.article.R
import com.xh.article.bean.TabDataInfo
import com.xh.tingsd.commonui.widget.tab.BaseTabAdapter
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout

/**
 *@Description 任务栏切换tab
 */
class StudentTaskTabAdapter(
    private val mContext: Context,
    list: ArrayList<TabDataInfo>,
) :
    BaseTabAdapter<TabDataInfo>(list) {
    /**
     * Each badge view is added at most once, because convert checks membership before adding.
     */
    val cacheNumber: ArrayList<TextView> by lazy { ArrayList<TextView>() }
    override fun convert(
        view: View,
        item: TabDataInfo,
        position: Int,
        isSelect: Boolean,
        stl: CustomTabLayout<TabDataInfo>
    ) {

        val unReadCount = item.unReadCount
        view.findViewById<TextView>(R.id.item_tv_tab_title).text = item.title
        view.findViewById<TextView>(R.id.item_tv_tab_number).text = unReadCount.toString()
        bindTextView(view.findViewById<TextView>(R.id.item_tv_tab_title), isSelect, stl)
        view.findViewById<View>(R.id.item_tv_tab_label).visibility =
            if (isSelect) View.VISIBLE else View.INVISIBLE
        // Counts of 0 or below, such as 0 or -1, remove the badge from layout entirely rather than
        // just hiding it.
        view.findViewById<TextView>(R.id.item_tv_tab_number).visibility =
            if (unReadCount <= 0) View.GONE else View.VISIBLE
        // Both branches resolve colorMain, so the badge color is the same whether the tab is
        // selected or not.
        view.findViewById<TextView>(R.id.item_tv_tab_number).setTextColor(
            if (isSelect) {
                ContextCompat.getColor(
                    mContext,
                    R.color.colorMain
                )
            } else {
                ContextCompat.getColor(mContext, R.color.colorMain)
            }
        )
        // View does not override equals, so contains compares by reference and a rebound view is
        // not added again.
        if (!cacheNumber.contains(view.findViewById<TextView>(R.id.item_tv_tab_number))) {
            cacheNumber.add(
                view.findViewById<TextView>(R.id.item_tv_tab_number)
            )
        }
    }

    /**
     * Every tab uses the same layout whatever its data.
     */
    override fun getLayoutId(item: TabDataInfo): Int {
        return R.layout.item_student_task_tab
    }

}
