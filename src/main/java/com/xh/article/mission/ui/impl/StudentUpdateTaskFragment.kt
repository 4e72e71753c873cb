package com.xh.article.mission.ui.impl

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xh.article.article.bean.ArticleEntity
import com.xh.article.mission.adpater.StudentUpdateTaskAdapter
import com.xh.article.mission.presenter.impl.StudentUpdateTaskPresenter
import com.xh.article.mission.ui.IStudentUpdateTaskView
import com.xh.common.base.BaseListFragment
import com.xh.common.evenbus.event.MessageEvent
import com.xh.common.util.OnClickHelper
import com.xh.common.util.RoutManager
import com.xh.tingsd.commoncore.help.MessageHelper
import org.greenrobot.eventbus.Subscribe

/**
 * 小初高学生端-任务草稿-待修改页面
 */
class StudentUpdateTaskFragment : BaseListFragment<ArticleEntity, IStudentUpdateTaskView, StudentUpdateTaskPresenter,
        StudentUpdateTaskAdapter>(), BaseQuickAdapter.OnItemClickListener, IStudentUpdateTaskView {

    /**
     * Holds the id of the article last opened for revision. refreshItem removes its row when
     * "PUBLISH_SUCCESS" arrives.
     */
    private var clickedId: String? = null

    companion object {
        fun newInstance(): StudentUpdateTaskFragment {
            return StudentUpdateTaskFragment()
        }
    }

    override fun initPresenter(): StudentUpdateTaskPresenter? {
        return StudentUpdateTaskPresenter()
    }

    override fun createAdapter(): StudentUpdateTaskAdapter {
        return StudentUpdateTaskAdapter(mContext).apply {
            onItemClickListener = this@StudentUpdateTaskFragment
        }
    }

    override fun initView() {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (OnClickHelper.isFastDoubleClick(1000L)) {
            MessageHelper.showToast("请勿频繁点击")
            return
        }
        // Out-of-range positions return before clickedId is overwritten, so the last valid row
        // is kept.
        if (position >= this.adapter.itemCount) {
            return
        }
        val entity = this.adapter.getItem(position)
        clickedId = entity?.id
        entity?.let {
            RoutManager.toPreReviseDetail(entity.id, entity.taskId)
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread, and the adapter is
     * changed from that thread.
     */
    @Subscribe
    fun onEvent(event: MessageEvent) {
        when (event.message) {
            // 待修改数量有变化，重新刷新列表
            "MODIFY_NUM_LOAD_SUCCESS" -> {
                resetRefresh()
            }
            "PUBLISH_SUCCESS" -> {
                refreshItem()
            }
        }
    }

    private fun refreshItem() {
        // The row is found by id because the list may have shrunk or reloaded between the click
        // and the publish event.
        val index = this.adapter.data.indexOfFirst { it.id == clickedId }
        if (clickedId != null && index >= 0) {
            this.adapter.remove(index)
            clickedId = null
        }
    }
}
