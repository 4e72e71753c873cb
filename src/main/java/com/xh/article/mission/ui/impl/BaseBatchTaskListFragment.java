/*
 * Base fragment for a batch-manageable article list: it fills an OpinionAdapter from pages passed
 * to setWorkDetailList, lets the user toggle selection mode, select all, and collect or update the
 * selection through the presenter, and shows a sort pop-up built from the view's own current sort
 * and sort list. The adapter is created lazily by the subclass's initAdapter on the first page, so
 * it is null before then; updateEmpty, updateSelectable and interceptBackPress check for that.
 * Selection changes flow from the adapter's listener into updateSelect, which keeps the count
 * label and its select-all state in step.
 */
package com.xh.article.mission.ui.impl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.adapter.OpinionAdapter;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.bean.TaskSortBean;
import com.xh.article.mission.presenter.impl.BaseBatchTaskPresenter;
import com.xh.article.mission.ui.ITaskListView;
import com.xh.common.base.BaseFragment;
import com.xh.common.help.SelectPopWindowHelper;
import com.xh.tingsd.commoncore.call.OnShakeClickListener;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.tingsd.commonui.help.ViewHelper;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseBatchTaskListFragment<P extends BaseBatchTaskPresenter<ITaskListView>> extends BaseFragment<ITaskListView, P> implements ITaskListView {

    @BindView(com.xh.article.R.id.ll_batch_title)
    View llBatchTitle;
    @BindView(com.xh.article.R.id.ll_batch_bottom)
    ViewGroup llBatchBottom;
    @BindView(com.xh.article.R.id.tv_selected_count)
    TextView tvSelectedCount;

    /**
     * Batch-list callback for an action on an empty selection; it only shows a toast saying the
     * selection is empty.
     */
    @Override
    public void selectedDataEmpty() {
        showToast("当前所选为空");
    }

    @Override
    public void updateSuccess(Collection<? extends ArticleEntity> selected) {
        showToast("修改成功");
        // If the host is a TaskDetailTeacherActivity it is asked to reload its modified students;
        // any other host gets just the toast.
        FragmentActivity activity = getActivity();
        if (activity instanceof TaskDetailTeacherActivity) {
            ((TaskDetailTeacherActivity) activity).getModifyStudents();
        }
        // The selection is cleared after the host refresh so the count reflects the finished
        // update.
        mOpinionAdapter.clearSelected();
    }

    @Override
    public void collectSuccess(Collection<? extends ArticleEntity> selected) {
        showToast("收藏成功");
        // Unlike updateSuccess, no host activity is refreshed after collecting; only the selection
        // is cleared.
        mOpinionAdapter.clearSelected();
    }

    @BindView(com.xh.aartunc.R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(com.xh.article.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(com.xh.article.R.id.selectSortLL)
    View selectSortLL;     //排序按钮

    @BindView(com.xh.article.R.id.selectSortLabel)
    View selectSortLabel;

    @BindView(com.xh.article.R.id.selectSortTv)
    TextView selectSortTv;    //排序按钮文本内容

    /**
     * Null until the first setWorkDetailList call creates it through initAdapter; this class never
     * replaces it afterwards.
     */
    protected OpinionAdapter mOpinionAdapter;

    @BindView(com.xh.article.R.id.tv_selectable)
    TextView tvSelectable;

    @Override
    public void setWorkDetailList(boolean hasMore, boolean refresh, List<ArticleEntity> workList) {
        // The first page creates the adapter and wires its selection listener to updateSelect;
        // later pages reuse the same adapter.
        if (mOpinionAdapter == null) {
            mOpinionAdapter = initAdapter(workList);
            // The listener's second argument goes to updateSelect as the selected count; the
            // lambda returns null because it must yield a value.
            mOpinionAdapter.selectChangeListener = (data, index, isSelect) -> {
                updateSelect(index);
                return null;
            };
            recyclerView.setAdapter(mOpinionAdapter);
        }
        // refresh replaces the adapter data; otherwise the page is appended, e.g. 20 items plus a
        // 20-item page gives 40.
        if (refresh) {
            mOpinionAdapter.setNewData(workList);
        } else {
            mOpinionAdapter.addData(workList);
        }
        // Recomputed from the adapter's selection because new data can change select-all, e.g. 3
        // of 20 selected stays 3 but now of 40, so select-all stays off.
        updateSelect(mOpinionAdapter.selected().size());
        updateEmpty();
    }

    /**
     * Hides the batch title bar when there is no adapter yet or it holds no items.
     */
    public void updateEmpty() {
        boolean empty = mOpinionAdapter == null || mOpinionAdapter.getData().size() == 0;
        llBatchTitle.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initSortView calls getCurrentSort().getName(), so the subclass must return a non-null
        // current sort and a non-null sort list by view creation.
        initSortView(this);
        // Registers the four batch controls so their clicks arrive in onViewClick.
        addSnakeClickListener(new int[]{com.xh.article.R.id.tv_selectable, com.xh.article.R.id.btn_collect,
                com.xh.article.R.id.btn_update, com.xh.article.R.id.tv_selected_count});
        // Starts outside selection mode; if the adapter does not exist yet, only the toggle label
        // and bottom bar change.
        updateSelectable(false);
    }

    @Override
    public void onViewClick(View v, int id) {
        super.onViewClick(v, id);
        switch (id) {
            case com.xh.article.R.id.tv_selectable:
                // This and the other cases dereference the adapter, so they assume a page has
                // already been delivered.
                updateSelectable(!mOpinionAdapter.isSelectable());
                break;
            case com.xh.article.R.id.btn_collect:
                // Collect and update act only while selection mode is on, handing the adapter's
                // current selection to the presenter.
                if (mOpinionAdapter.isSelectable()) {
                    presenter.collect(mOpinionAdapter.selected());
                }
                break;
            case com.xh.article.R.id.btn_update:
                if (mOpinionAdapter.isSelectable()) {
                    presenter.update(mOpinionAdapter.selected());
                }
                break;
            case com.xh.article.R.id.tv_selected_count:
                // The count label's selected state mirrors select-all, so tapping it flips between
                // selecting all and not.
                boolean selectAll = !tvSelectedCount.isSelected();
                mOpinionAdapter.selectAll(selectAll);
                break;
        }
    }

    /**
     * Switches selection mode: updates the adapter if present, flips the toggle text between done
     * and batch manage, and shows or hides the bottom action bar.
     */
    public void updateSelectable(boolean selectable) {
        if (mOpinionAdapter != null) {
            mOpinionAdapter.enableSelectable(selectable);
        }
        tvSelectable.setSelected(selectable);
        tvSelectable.setText(selectable ? "完成" : "批量管理");
        // The delayed transition must start before the visibility change so that change is
        // animated in the bar's parent.
        TransitionManager.beginDelayedTransition(((ViewGroup) llBatchBottom.getParent()));
        llBatchBottom.setVisibility(selectable ? View.VISIBLE : View.GONE);
    }

    /**
     * Treats its argument as the selected count, which must not be null since it is unboxed;
     * select-all is marked only when it equals the item count, e.g. 5 of 5 marks it, 4 of 5 does
     * not, and 0 of 0 also marks it.
     */
    public void updateSelect(Integer index) {
        tvSelectedCount.setText("已选" + index + "篇");
        boolean selectAll = mOpinionAdapter.getData().size() == index;
        tvSelectedCount.setSelected(selectAll);
    }

    /**
     * Called once, with the first page's list, before that same page is also passed to setNewData
     * or addData.
     */
    protected abstract OpinionAdapter initAdapter(List<ArticleEntity> list);

    /**
     * Builds the sort control; an empty option list dims it to 0.2 alpha and removes its click
     * handler, leaving only the current sort name shown.
     */
    private void initSortView(ITaskListView taskListView) {
        selectSortLL.setVisibility(View.VISIBLE);

        TaskSortBean selectedSort = taskListView.getCurrentSort();
        selectSortTv.setText(selectedSort.getName());

        final List<TaskSortBean> taskSortBeans = taskListView.getCurrentSortList();
        if (taskSortBeans.isEmpty()) {
            selectSortLL.setAlpha(0.2f);
            selectSortLL.setOnClickListener(null);
            return;
        }

        selectSortLL.setAlpha(1f);
        // The label starts closed, without animation; it opens when the pop-up shows and closes
        // again on dismiss.
        ViewHelper.updateSwOpen(selectSortLabel, false, false);
        // onShakeClick only shows a toast asking the user not to operate too often; onViewClick
        // opens the pop-up.
        selectSortLL.setOnClickListener(new OnShakeClickListener() {
            @Override
            public void onShakeClick(View view) {
                MessageHelper.showToast("请勿频繁操作");
            }

            @Override
            public void onViewClick(View v) {
                // Re-read on each click so the pop-up marks the latest choice rather than the one
                // from view creation.
                TaskSortBean currentSort = taskListView.getCurrentSort();
                ViewHelper.updateSwOpen(selectSortLabel, true, true);
                SelectPopWindowHelper.createTaskSort(v.getContext(), taskSortBeans, currentSort, new Function1<TaskSortBean, Unit>() {
                    @Override
                    public Unit invoke(TaskSortBean taskSortBean) {
                        // A chosen entry goes to changeSort and its name replaces the label; null
                        // serves as the Kotlin Unit result.
                        taskListView.changeSort(taskSortBean);
                        selectSortTv.setText(taskSortBean.getName());
                        return null;
                    }
                }).setOnDismissListener(() -> ViewHelper.updateSwOpen(selectSortLabel, false, true))
                        .showAtAnchorView(selectSortLL, 2, 4, -DensityUtil.dp2px(24), 0);

            }
        });
    }

    /**
     * Leaves selection mode when an adapter exists and returns whether selection mode was on
     * before the call, e.g. true after leaving batch mode, false otherwise.
     */
    public boolean interceptBackPress() {
        boolean selectable = mOpinionAdapter != null && mOpinionAdapter.isSelectable();
        if (mOpinionAdapter != null) {
            updateSelectable(false);
        }
        return selectable;
    }
}
