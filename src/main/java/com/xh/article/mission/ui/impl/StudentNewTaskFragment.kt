/*
 * Lists StudentWorkEntity rows in a BaseListFragment, with the presenter and adapter made by the
 * base-class hooks. A tap is debounced and passed to the presenter. Through the view callbacks
 * below, the presenter then opens either the article reader or TaskDetailStudentActivity, or asks
 * the user to update. The fragment opts into EventBus and reloads the list on the main thread when
 * a task is published or saved, or when a refresh is requested. It reacts only to those three
 * messages.
 */
package com.xh.article.mission.ui.impl

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xh.article.article.ui.impl.ReadArticleDetailActivity
import com.xh.article.bean.StudentWorkEntity
import com.xh.article.mission.adpater.StudentNewTaskAdapter
import com.xh.article.mission.presenter.impl.StudentNewTaskPresenter
import com.xh.article.mission.ui.IStudentNewTaskView
import com.xh.common.base.BaseListFragment
import com.xh.common.evenbus.event.MessageEvent
import com.xh.common.help.EmptyViewHelper
import com.xh.common.util.OnClickHelper
import com.xh.common.view.SimpleXHDialogListener
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.view.TipDialogHelper
import com.xh.xhcore.common.util.XHActivityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 小初高学生端-任务列表-列表页面(新任务)
 */
class StudentNewTaskFragment : BaseListFragment<StudentWorkEntity, IStudentNewTaskView,
        StudentNewTaskPresenter, StudentNewTaskAdapter>(), BaseQuickAdapter.OnItemClickListener, IStudentNewTaskView {


    companion object {
        /**
         * Has no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance() = StudentNewTaskFragment()
    }

    override fun getEmptyView(): View {
        return EmptyViewHelper.homeWorkEmptyView(mContext)
    }

    override fun initPresenter(): StudentNewTaskPresenter? {
        return StudentNewTaskPresenter()
    }

    override fun createAdapter(): StudentNewTaskAdapter {
        // The adapter sends taps back to this fragment's onItemClick.
        return StudentNewTaskAdapter(mContext).apply {
            onItemClickListener = this@StudentNewTaskFragment
        }
    }

    override fun initView() {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A repeated tap inside the 1000L debounce window only shows a toast. A null item from
        // getItem is skipped.
        if (OnClickHelper.isFastDoubleClick(1000L)) {
            MessageHelper.showToast("请勿频繁点击")
            return
        }
        val data = this.adapter.getItem(position)
        data?.let {
            presenter?.onItemClick(data)
        }
    }

    override fun openReadArticleDetailActivity(item: StudentWorkEntity) {
        startActivity(Intent(mContext, ReadArticleDetailActivity::class.java).apply {
            var bundle = Bundle().apply {
                putInt("flag", 0)
                // Unlike the done-task screen, this passes flag 0 and the item's real costTime.
                // Null task or original ids are sent as empty strings.
                putInt("costTime", item.costTime)
                putString("taskId", item.taskId ?: "")
                putString("articleId", item.originalId ?: "")
            }
            putExtras(bundle)
        })
    }

    override fun openTaskDetailStudentActivity(item: StudentWorkEntity) {
        val bundle = Bundle()
        val intent = Intent()
        // The whole entity travels as a Serializable under "WORK_DETAIL", with "WRITE" set to true
        // for the detail screen.
        bundle.putSerializable("WORK_DETAIL", item)
        bundle.putBoolean("WRITE", true)
        intent.putExtras(bundle)
        XHActivityUtil.startActivity(mContext, TaskDetailStudentActivity::class.java, intent)
    }

    override fun showUpdateVersionDialog() {
        // requireActivity throws if the fragment is no longer attached when this runs.
        TipDialogHelper.showNoNegativeDialog(requireActivity(), "提示", "未知类型，请更新版本后再试", null,
                SimpleXHDialogListener())
    }

    /**
     * Returning true is what makes onMessage eligible to receive MessageEvent posts.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * MAIN delivery lets refreshList touch views directly. Any other message text falls through
     * the when and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: MessageEvent) {
        when (event.message) {
            "TASK_PUBLISHED", "TASK_SAVED", "REFRESH_TASK_LIST_REQUEST" -> {
                refreshList()
            }
        }
    }
}
