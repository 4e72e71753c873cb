/*
 * Shows rank lists for a chosen period and lets the user switch period through a popup filter.
 * initView wires the views and asks the presenter for the default weekly overall ranking. The
 * presenter answers through display, which stores the period, relabels the filter, refills the
 * shared list and writes the date range. Picking a popup entry requests that period through
 * rankListClick, so the next display call redraws everything.
 */
package com.xh.article.ranklist.ui.impl

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xh.article.R
import com.xh.article.manager.AppConfigManager
import com.xh.article.ranklist.adpater.RankAdapter
import com.xh.article.ranklist.bean.RankBean
import com.xh.article.ranklist.bean.RankListBean
import com.xh.article.ranklist.bean.RankType
import com.xh.article.ranklist.presenter.impl.RankListPresenter
import com.xh.article.ranklist.ui.IRankListView
import com.xh.common.base.BaseFragment
import com.xh.common.util.RoutManager
import com.xh.common.util.TimeUtil
import com.xh.common.util.UserInfoUtil
import com.xh.common.widget.SelectRankPopWindow
import kotlinx.android.synthetic.main.fragment_rank_list.view.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class RankListFragment: BaseFragment<IRankListView, RankListPresenter>(), IRankListView {

    companion object {
        /**
         * Row count requested on the first load; picks from the popup request 10 instead.
         */
        private const val PAGE_SIZE = 3
    }

    /**
     * Period of the data last shown; every display call replaces it.
     */
    private var rankPeriod = RankPeriod.WEEK_ALL

    /**
     * Shared with the adapter and refilled in place, so the adapter keeps the same instance.
     */
    private val dataList = ArrayList<RankListBean>()
    /**
     * Built on first use with the period current then; display sets the period on it again each
     * time.
     */
    private val rankAdapter by lazy {
        val mRankAdapter = RankAdapter(dataList, { detail(it) }, { itemClick(it) })
        mRankAdapter.rankPeriod = rankPeriod
        mRankAdapter
    }

    // Options of the rank filter popup; school ranks only when enabled in the app config
    private val popData by lazy {
        val showClassRank = AppConfigManager.get().isShowClassRank
        arrayListOf<String>("周 · 总榜", "月 · 总榜").apply {
            if (showClassRank) {
                add("周 · 校榜")
                add("月 · 校榜")
            }
        }
    }
    private val selectRankPopWindow by lazy {
        SelectRankPopWindow(context!!, popData) { rankListClick(it) }
    }

    override fun initPresenter(): RankListPresenter {
        return RankListPresenter()
    }

    override fun layoutId(): Int = R.layout.fragment_rank_list

    override fun initView() {
        // The filter is marked selected only while the popup is open; the dismiss listener clears
        // it.
        mRootView.tv_rank_filter.isSelected = false
        mRootView.tv_rank_filter.setOnClickListener {
            mRootView.tv_rank_filter.isSelected = true
            selectRankPopWindow.show(mRootView.toolBar)
        }
        mRootView.data_list.adapter = rankAdapter
        mRootView.data_list.layoutManager = LinearLayoutManager(mRootView.context)
        mRootView.tv_statistic_table.visibility = if(UserInfoUtil.isStudent()) View.GONE else View.VISIBLE
        mRootView.tv_statistic_table.setOnClickListener {
            RoutManager.toStatisticTable()
        }
        selectRankPopWindow.setOnDismissListener { mRootView.tv_rank_filter.isSelected = false }
        // The first load uses the default period and PAGE_SIZE.
        presenter.getDataByPeriod(rankPeriod, PAGE_SIZE)
    }

    override fun display(result: List<RankListBean>, rankPeriod: RankPeriod) {
        this.rankPeriod = rankPeriod
        mRootView.tv_rank_filter.text = when(rankPeriod) {
            RankPeriod.WEEK_ALL -> popData[0]
            RankPeriod.MONTH_ALL -> popData[1]
            RankPeriod.WEEK_SCHOOL -> popData[2]
            RankPeriod.MONTH_SCHOOL -> popData[3]
        }
        // The adapter gets the new period before the redraw, so rebound rows use it.
        rankAdapter.rankPeriod = rankPeriod
        dataList.clear()
        dataList.addAll(result)
        rankAdapter.notifyDataSetChanged()
        // Weekly periods show last week's range as month and day; monthly periods show the whole
        // previous month.
        mRootView.period?.text = when(rankPeriod) {
            RankPeriod.WEEK_SCHOOL, RankPeriod.WEEK_ALL -> {
                val format = SimpleDateFormat("MM月dd日", Locale.getDefault())
                TimeUtil.getLastWeekTimeInterval(format)
            }
            RankPeriod.MONTH_SCHOOL, RankPeriod.MONTH_ALL -> {
                val calendar = Calendar.getInstance()
                // Step back one month; Calendar.MONTH is zero-based, hence the +1. In March this
                // gives 2月1日至2月28日, or 29日 in a leap year; in January it gives 12月1日至12月31日.
                calendar.add(Calendar.MONTH, -1)
                val month = calendar.get(Calendar.MONTH) + 1
                "${month}月${calendar.getActualMinimum(Calendar.DAY_OF_MONTH)}日至${month}月${calendar.getActualMaximum(Calendar.DAY_OF_MONTH)}日"
            }
        }
    }

    private fun detail(rankType: RankType) {
        // Forwards the stored period and the date range text that display wrote.
        val rankPeriod = this@RankListFragment.rankPeriod
        RoutManager.toRankListDetailAct(rankPeriod, rankType, mRootView.period.text)
    }

    fun itemClick(rankBean: RankBean) {
        val rankPeriod = this@RankListFragment.rankPeriod
        RoutManager.toRankListDetailAct(rankPeriod, rankBean.getType(), mRootView.period.text)
    }

    private fun rankListClick(index: Int) {
        // The index follows the order of popData: 0 and 1 are overall weekly and monthly, 2 and 3
        // school weekly and monthly.
        when (index) {
            0 -> {
                presenter.getDataByPeriod(RankPeriod.WEEK_ALL, 10)
            }
            1 -> {
                presenter.getDataByPeriod(RankPeriod.MONTH_ALL, 10)
            }
            2 -> {
                presenter.getDataByPeriod(RankPeriod.WEEK_SCHOOL, 10)
            }
            3 -> {
                presenter.getDataByPeriod(RankPeriod.MONTH_SCHOOL, 10)
            }
        }
        // Runs for any index; the dismiss listener then clears the filter's selected state.
        selectRankPopWindow.dismiss()
    }
}
