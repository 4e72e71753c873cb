/*
 * Shows a student's task list as two tabs, new work and work to revise, each tab backed by a page
 * from a pager adapter. The same tabData list feeds both the pager adapter and the tab adapter, so
 * index 1 carries the revise count. Each onResume asks the presenter for bubble counts. Its
 * success callback updates the revise badge and broadcasts the new-work count over EventBus.
 * onViewCreated attaches the pager adapter before the tab layout is bound to that pager.
 */
package com.xh.article.mission.ui.impl

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.xh.article.R
import com.xh.article.bean.TabDataInfo
import com.xh.article.mission.adpater.StudentTaskPagerAdapter
import com.xh.article.mission.adpater.StudentTaskTabAdapter
import com.xh.article.mission.bean.BubbleInfo
import com.xh.article.mission.presenter.impl.TaskListStudentPresenter
import com.xh.article.mission.ui.ITaskListStudentView
import com.xh.common.base.BaseFragment
import com.xh.common.evenbus.event.MessageEvent
import com.xh.common.util.RoutManager
import com.xh.common.view.CustomViewPager
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout

import org.greenrobot.eventbus.EventBus

/**
 * describe: 任务列表(学生)
 */
class TaskListStudentFragment : BaseFragment<ITaskListStudentView, TaskListStudentPresenter>(), ITaskListStudentView {

    private var tabLayout: CustomTabLayout<TabDataInfo>? = null

    /**
     * Index 0 is the new-work tab and index 1 the revise tab. setUnRevise relies on that order and
     * on there being at least two entries.
     */
    private val tabData: ArrayList<TabDataInfo> by lazy {
        arrayListOf(TabDataInfo("新作业", 0), TabDataInfo("待修改", 0))
    }
    /**
     * Lazy because requireActivity only works once the fragment is attached. It is first touched
     * when initTabLayout runs from onViewCreated.
     */
    private val tabAdapter by lazy { StudentTaskTabAdapter(requireActivity(), tabData) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = findViewById(R.id.tab_student)
        initViewPager(requireView().findViewById(R.id.view_pager))
        initTabLayout(tabLayout, requireView().findViewById(R.id.view_pager));
    }

    override fun getBundleData() {

    }

    override fun addListener() {
        super.addListener()
        addSnakeClickListener(R.id.tv_task_done, R.id.tv_essay)
    }

    override fun onViewClick(view: View, viewId: Int) {
        super.onViewClick(view, viewId)
        when (viewId) {
            R.id.tv_task_done -> {
                //跳转到已完成页面
                openStudentDoneTaskActivity()
            }
            R.id.tv_essay -> {
                RoutManager.toMyEssays()
            }
        }
    }

    override fun initPresenter(): TaskListStudentPresenter {
        return TaskListStudentPresenter()
    }

    override fun initView() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_task_list_student
    }

    override fun onResume() {
        super.onResume()
        // Refetches the counts every time the fragment returns to the foreground. Nothing is
        // requested while the presenter is null.
        presenter?.loadUpdateCount()
    }

    /**
     * @class TaskListStudentFragment
     * @method updateCountLoadSuccess 红点提示个数
     * @param info BubbleInfo 作业信息
     * @return Unit
     */
    override fun updateCountLoadSuccess(info: BubbleInfo) {
        // Null counts from the server fall back to 0, which hides the revise badge in setUnRevise.
        setUnRevise(info.modifyNum ?: 0)
        var bundle = Bundle()
        // The new-work count is not shown in a tab badge here. It is sent to listeners under the
        // key num.
        bundle.putInt("num", info.newJobNum ?: 0)
        EventBus.getDefault().post(MessageEvent(bundle, "REFRESH_TASK_LIST_SUCCESS"))
    }

    override fun setUnRevise(count: Int) {
        // Both guards prevent an index-out-of-bounds on position 1 when there are fewer than two
        // tabs or fewer than two cached badge views.
        if (tabData.size < 2) return
        val cacheNumber = tabAdapter.cacheNumber
        if (cacheNumber.size < 2) return
        // The count is compared before it is overwritten, so the event fires only on a change. For
        // example, 2 followed by 2 posts nothing, while 2 followed by 3 posts once.
        if (tabData[1].unReadCount != count) {
            EventBus.getDefault().post(MessageEvent("MODIFY_NUM_LOAD_SUCCESS"))
        }
        // The TabDataInfo entry is replaced through copy rather than mutated, and the adapter is
        // then handed the updated list.
        tabData[1] = tabData[1].copy(unReadCount = count)
        tabAdapter.setData(tabData)

        // Badge edits are posted to the UI thread. A count of 3 shows the text 3, while a count of
        // 0 or less hides the view.
        requireActivity().runOnUiThread {
            with(cacheNumber[1]) {
                visibility = if (count > 0) View.VISIBLE else View.GONE
                text = count.toString()
            }
        }
    }

    /**
     * 初始化viewPager
     */
    private fun initViewPager(viewPager: CustomViewPager) {
        viewPager.setPagingEnabled(true)
        viewPager.adapter = StudentTaskPagerAdapter(childFragmentManager, tabData)
    }

    /**
     * 初始化图文的tabLayout和对应的顶部tab标题
     */
    private fun initTabLayout(tabLayout: CustomTabLayout<TabDataInfo>?, viewPager: CustomViewPager) {
        tabLayout?.run {
            setViewPager(viewPager)
            adapter = tabAdapter
        }
    }

    /**
     * 打开已完成作业
     */
    private fun openStudentDoneTaskActivity() {
        startActivity(Intent(requireActivity(), StudentDoneTaskActivity::class.java))
    }

    companion object {
        fun newInstance(): TaskListStudentFragment {
            return TaskListStudentFragment()
        }
    }
}
