/*
 * Shows a list of ArticleEntity rows through BaseListActivity, with a StudentDoneTaskPresenter and
 * a StudentUpdateTaskAdapter created by the base-class hooks. Taps are debounced and then handed
 * to the presenter. The IStudentDoneTaskView callbacks below are how it answers: opening the
 * article reader, showing an update-version prompt, or toasting an error message.
 */
package com.xh.article.mission.ui.impl

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xh.article.article.bean.ArticleEntity
import com.xh.article.article.ui.impl.ReadArticleDetailActivity
import com.xh.article.mission.adpater.StudentUpdateTaskAdapter
import com.xh.article.mission.presenter.impl.StudentDoneTaskPresenter
import com.xh.article.mission.ui.IStudentDoneTaskView
import com.xh.common.base.BaseListActivity
import com.xh.common.help.EmptyViewHelper
import com.xh.common.util.OnClickHelper
import com.xh.common.view.SimpleXHDialogListener
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.view.TipDialogHelper

/**
 * 小初高学生端-任务列表-列表页面
 */
class StudentDoneTaskActivity : BaseListActivity<ArticleEntity, IStudentDoneTaskView,
        StudentDoneTaskPresenter, StudentUpdateTaskAdapter>(), IStudentDoneTaskView, BaseQuickAdapter.OnItemClickListener {

    override fun getEmptyView(): View {
        return EmptyViewHelper.homeWorkCompleteEmptyView(this)
    }

    override fun initPresenter(): StudentDoneTaskPresenter? {
        return StudentDoneTaskPresenter()
    }

    override fun createAdapter(): StudentUpdateTaskAdapter {
        // The adapter reports taps back to this activity, which is how onItemClick gets called.
        return StudentUpdateTaskAdapter(this, 1).apply {
            onItemClickListener = this@StudentDoneTaskActivity
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // If isFastDoubleClick(1000L) reports a repeat, the tap is dropped with a toast and never
        // reaches the presenter.
        if (OnClickHelper.isFastDoubleClick(1000L)) {
            MessageHelper.showToast("请勿频繁点击")
            return
        }
        val data = this.adapter.getItem(position)
        // getItem may give null, so only a real row is passed on.
        data?.let {
            presenter?.onItemClick(data)
        }
    }

    override fun openReadArticleDetailActivity(info: ArticleEntity) {
        startActivity(Intent(this, ReadArticleDetailActivity::class.java).apply {
            // Sends flag 1 and costTime 0, where the new-task screen sends flag 0 and the item's
            // own cost time. Null ids become empty strings, so every key is always present.
            var bundle = Bundle().apply {
                putInt("flag", 1)
                putInt("costTime", 0)
                putString("taskId", info.taskId ?: "")
                putString("articleId", info.originalId ?: "")
            }
            putExtras(bundle)
        })
    }

    override fun showUpdateVersionDialog() {
        TipDialogHelper.showNoNegativeDialog(this, "提示", "未知类型，请更新版本后再试", null,
                SimpleXHDialogListener())
    }

    override fun showErrorMsg(msg: String) {
        MessageHelper.showToast(msg)
    }
}
