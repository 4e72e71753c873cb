/*
 * Hosts a two-tab pager whose tabs come from one tabData list. That list is given both to the
 * pager adapter and to the tab adapter. On every resume the presenter reloads the pending-revision
 * count, which comes back through updateCountLoadSuccess. That updates the second tab's badge and,
 * only when the count changed, posts "MODIFY_NUM_LOAD_SUCCESS" on EventBus, the message
 * StudentUpdateTaskFragment reloads on. Two header views either route to the cloud draft box or
 * ask the presenter to check first. A refusal from that check comes back as showPracticeLimit.
 * onViewCreated sets up the pager before binding the tab layout to it.
 */
package com.xh.article.mission.ui.impl

import android.os.Bundle
import android.view.View
import com.xh.article.R
import com.xh.article.bean.TabDataInfo
import com.xh.article.mission.adpater.StudentTaskTabAdapter
import com.xh.article.mission.adpater.TaskEssayTabPagerAdapter
import com.xh.article.mission.bean.BubbleInfo
import com.xh.article.mission.presenter.impl.TaskEssayPresenter
import com.xh.article.mission.ui.TaskEssayContract
import com.xh.common.base.BaseFragment
import com.xh.common.evenbus.event.MessageEvent
import com.xh.common.util.DialogManager
import com.xh.common.util.RoutManager
import com.xh.common.view.CustomViewPager
import com.xh.common.view.SimpleXHDialogListener
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout
import kotlinx.android.synthetic.main.fragment_task_esssay.*
import org.greenrobot.eventbus.EventBus

class TaskEssayFragment : BaseFragment<TaskEssayContract.View, TaskEssayPresenter>(), TaskEssayContract.View {
    companion object {

        fun newInstance() = TaskEssayFragment()

    }

    /**
     * Stays null until onViewCreated finds it, which is why initTabLayout takes it as nullable.
     */
    private var tabLayout: CustomTabLayout<TabDataInfo>? = null

    /**
     * Index 1 is the revision tab, and setUnRevise replaces only that entry. Both counts start at
     * 0.
     */
    private val tabData by lazy {
        arrayListOf(
                TabDataInfo("草稿箱", 0),
                TabDataInfo("待修改", 0)
        )
    }

    /**
     * Lazy, so requireActivity is first called when setUnRevise or initTabLayout runs, after
     * attachment.
     */
    private val tabAdapter by lazy {
        StudentTaskTabAdapter(requireActivity(), tabData)
    }

    override fun layoutId(): Int = R.layout.fragment_task_esssay

    override fun initPresenter(): TaskEssayPresenter = TaskEssayPresenter()

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = findViewById(R.id.tab_student)
        // The pager must have its adapter before setViewPager links the tab layout to it.
        initViewPager(view_pager)
        initTabLayout(tabLayout, view_pager)
    }

    override fun addListener() {
        super.addListener()
        // Both header views deliver their clicks to onViewClick below.
        addSnakeClickListener(R.id.tv_essay, R.id.tv_task_done)
    }

    override fun onViewClick(view: View, viewId: Int) {
        super.onViewClick(view, viewId)
        when (viewId) {
            R.id.tv_essay -> {
                RoutManager.toCloudDraftBox()
            }
            R.id.tv_task_done -> {
                presenter?.checkWhetherEssay()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the badge current after returning from a revision
        // screen.
        presenter?.loadUpdateCount()
    }

    override fun updateCountLoadSuccess(info: BubbleInfo) {
        // A missing modifyNum counts as 0, which hides the badge.
        val number = info.modifyNum ?: 0
        setUnRevise(number)
    }

    override fun showPracticeLimit(msg: String) {
        DialogManager.showLimitDialog(msg, SimpleXHDialogListener())
    }

    private fun setUnRevise(count: Int) {
        if (tabData.size < 2) {
            return
        }
        val cacheNumber = tabAdapter.cacheNumber
        // cacheNumber holds the tab adapter's badge views. If the second one doesn't exist yet,
        // the method returns, so neither the count nor the event is updated.
        if (cacheNumber.size < 2) {
            return
        }

        // 待修改数量变化时发送通知
        if (tabData[1].unReadCount != count) {
            // The old count is compared before tabData[1] is replaced. Going from 0 to 3 posts the
            // event, but 3 to 3 does not.
            EventBus.getDefault().post(MessageEvent("MODIFY_NUM_LOAD_SUCCESS"))
        }

        // The entry is replaced with a copy rather than edited, and the adapter is then given the
        // list again.
        val info = tabData[1].copy(unReadCount = count)
        tabData[1] = info
        tabAdapter.setData(tabData)
        requireActivity().runOnUiThread {
            val view = cacheNumber[1]
            // A count of 3 shows the badge with "3", and a count of 0 hides it with GONE.
            view.visibility = if (count > 0) View.VISIBLE else View.GONE
            view.text = count.toString()
        }
    }

    private fun initViewPager(viewPager: CustomViewPager) {
        viewPager.setPagingEnabled(true)
        viewPager.adapter = TaskEssayTabPagerAdapter(
                childFragmentManager,
                tabData
        )
    }

    private fun initTabLayout(tabLayout: CustomTabLayout<TabDataInfo>?, viewPager: CustomViewPager) {
        tabLayout?.let {
            it.setViewPager(viewPager)
            it.setAdapter(tabAdapter)
        }
    }
}
