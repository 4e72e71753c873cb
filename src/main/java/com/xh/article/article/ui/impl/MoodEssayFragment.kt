/*
 * Lists the user's essays in a refreshable list and turns taps on a row's child views into
 * actions. One opens the writing screen for that essay, one opens a publish dialog, and the swipe
 * menu asks to delete. Choices made in the publish dialog and delete confirmations go to the
 * presenter. notifyItem drops the affected row from the adapter locally.
 */
package com.xh.article.article.ui.impl

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xh.article.R
import com.xh.article.adapter.MyEssayAdapter
import com.xh.article.article.bean.MyEssayEntiy
import com.xh.article.article.presenter.impl.MoodEssayPresenter
import com.xh.article.article.ui.IMoodEssayContract
import com.xh.article.dialog.WriteSubmitDialog
import com.xh.common.base.BaseListFragment
import com.xh.common.help.EmptyViewHelper
import com.xh.common.util.DialogManager
import com.xh.common.util.OnClickHelper
import com.xh.common.util.RoutManager
import com.xh.common.view.SimpleXHDialogListener
import com.xh.common.view.SwipeItemLayout
import com.xh.common.widget.RecyclerLinearItemDecoration

class MoodEssayFragment : BaseListFragment<MyEssayEntiy, IMoodEssayContract.View, MoodEssayPresenter
        , MyEssayAdapter>(), IMoodEssayContract.View
    , BaseQuickAdapter.OnItemChildClickListener, WriteSubmitDialog.OnDialogItemClickListener {

    companion object {
        fun newInstance(): MoodEssayFragment {
            return MoodEssayFragment()
        }
    }

    // A new decoration with the divider drawable is built each time this getter is read.
    override val itemDecorations: RecyclerView.ItemDecoration get() {
        return RecyclerLinearItemDecoration(ContextCompat.getDrawable(mContext, R.drawable.shape_recycler_divider))
    }

    override fun getEmptyView(): View {
        return EmptyViewHelper.draftsEmptyView(mContext)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mood_essasy
    }

    override fun initView() {
    }

    override fun createAdapter(): MyEssayAdapter {
        return MyEssayAdapter().also {
            it.onItemChildClickListener = this
        }
    }

    override fun initPresenter(): MoodEssayPresenter {
        return MoodEssayPresenter()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, for example on returning from the writing screen.
        noAutoRefreshList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value comes from the dp_24 dimension, and the same value is used for both side
        // margins.
        val p16 = mContext.resources.getDimensionPixelSize(R.dimen.dp_24)
        val lp = SmartRefreshLayout.LayoutParams(
            SmartRefreshLayout.LayoutParams.MATCH_PARENT,
            SmartRefreshLayout.LayoutParams.MATCH_PARENT
        ).also {
            it.leftMargin = p16
            it.rightMargin = p16
        }
        // Replaces the recycler's layout params with full-size ones that carry those margins.
        view.findViewById<RecyclerView>(R.id.recycler_view).layoutParams = lp
    }

    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A tap within 1000 ms of the previous one is ignored, so a double tap cannot open two
        // dialogs or screens.
        if (OnClickHelper.isFastDoubleClick(1000)) {
            return
        }
        // This may be null, in which case the id falls back to an empty string in the calls below.
        val mEntity = adapter.getItem(position)

        when (view?.id) {
            R.id.tv_action_type -> {
                RoutManager.toWrite(2, null, mEntity?.id ?: "", null)
            }
            R.id.tv_action_type2 -> {
                showPublishDialog(mEntity, position)
            }
            R.id.right_menu -> {
                val itemLayout = adapter.getViewByPosition(
                    requireView().findViewById<RecyclerView>(R.id.recycler_view),
                    position, R.id.swipe_item_layout
                ) as SwipeItemLayout?
                if (itemLayout?.isOpen == true) {
                    itemLayout?.close()
                    showDeleteDialog(mEntity?.id ?: "", position)
                }
            }
        }

    }

    private fun showPublishDialog(entity: MyEssayEntiy?, position: Int) {
        val dialog = WriteSubmitDialog.newInstance(entity, position)
        dialog.setListener(this)
        dialog.show(childFragmentManager, "submit_dialog_list")
    }

    // The WriteSubmitDialog callbacks only forward the entity and position to the presenter, and
    // do nothing while the presenter is null.
    override fun onSubmitItemClick(entity: MyEssayEntiy?, position: Int) {
        presenter?.publish(entity, position)
    }

    override fun onSaveBoxItemClick(entity: MyEssayEntiy?, position: Int) {
        presenter?.saveCloudBox(entity, position)
    }

    override fun notifyItem(position: Int) {
        // A position at or past the end is ignored, so a stale position left by an earlier removal
        // does nothing.
        if (position < adapter.itemCount) {
            adapter.remove(position)
            // Once fewer than 10 rows remain after a removal, noAutoRefreshList is called again.
            if(adapter.itemCount<10){
                noAutoRefreshList()
            }
        }
    }

    private fun showDeleteDialog(id: String, position: Int) {
        DialogManager.showDeleteDialog(object : SimpleXHDialogListener() {
            override fun onPositiveAction(dialog: Dialog?) {
                super.onPositiveAction(dialog)
                // The row is removed locally right after the presenter is asked to clear the data,
                // without waiting for a result.
                presenter?.cleanTmpData(id)
                notifyItem(position)
            }
        })
    }

}
