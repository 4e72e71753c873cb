/*
 * Shows one task's corrected articles as a paged, sortable list. Refresh, load-more, sort changes
 * and class-change events all go to TaskListPresenter, which answers through the ITaskListView
 * callbacks. There are two fixed sort options, and the first is the default. currentSort is given
 * to the presenter at creation and kept in step with it on each change. Every resume reloads the
 * list for the presenter's class id, so returning from an article shows fresh results. Each
 * success or failure ends both the refresh and load-more spinners.
 */
package com.xh.article.mission.ui.impl;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.article.R;
import com.xh.article.adapter.OpinionAdapter;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.bean.TaskSortBean;
import com.xh.article.mission.presenter.impl.TaskListPresenter;
import com.xh.article.mission.ui.ITaskListView;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已批 tab of TaskDetailTeacherActivity: the corrected articles of the task, sortable. Views are
 * bound by BaseBatchTaskListFragment_ViewBinding on the same layout as the 未批 tab.
 */
public class BatchedTaskListFragment extends BaseBatchTaskListFragment<TaskListPresenter> implements ITaskListView {

    public static final int TYPE_BATCHED = 1;

    private final List<TaskSortBean> sortList = Arrays.asList(
            new TaskSortBean(2, "按上交时间排"), new TaskSortBean(1, "按分数排"));
    /**
     * Starts on the first option, sort by submit time.
     */
    private TaskSortBean currentSort = sortList.get(0);

    @Override
    public TaskListPresenter initPresenter() {
        // the sortable 已评 list (ITaskListPresenter): correctState 2, an article's corrected state
        return new TaskListPresenter(currentSort);
    }

    @Override
    protected void getBundleData() {
        presenter.initArgFromBundle(getArguments());
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(recyclerView, new LinearLayoutManager(getContext()), R.dimen.dp_24, R.color.gray_5);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getStudentTaskList(presenter.getClassId());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreTaskDetail();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // getClassId is parsed to an int here and turned back into a string in getStudentTaskList.
        // A non-numeric id throws NumberFormatException.
        getStudentTaskList(Integer.parseInt(presenter.getClassId()));
    }

    @Override
    protected OpinionAdapter initAdapter(List<ArticleEntity> list) {
        OpinionAdapter adapter = new OpinionAdapter(list);
        adapter.setEmptyView(EmptyViewHelper.noCorrectionsEmptyView(recyclerView.getContext()));
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (a, view, position) -> {
            ArticleEntity entity = ((OpinionAdapter) a).getItem(position);
            // The check reads mOpinionAdapter rather than the clicked adapter. Taps do nothing
            // while it is in selection mode.
            if (entity != null && !mOpinionAdapter.isSelectable()) {
                // Article type 1 opens with code 100 and any other type with 110. The presenter's
                // id list is passed along with the chosen article.
                RoutManager.toArticleDetail(entity.getId(), entity.getTitle(), false,
                        entity.getArticleType() == 1 ? 100 : 110, presenter.getIdList());
            }
        });
        return adapter;
    }

    @Override
    public void setWorkDetailList(boolean hasMore, boolean refresh, List<ArticleEntity> workList) {
        super.setWorkDetailList(hasMore, refresh, workList);
        resetRefreshLayout();
    }

    /**
     * count and correctState are not used here; only totalCount matters. Example: 20 rows shown of
     * 25 keeps load-more on, while 25 of 25 turns it off. A null adapter leaves it on.
     */
    @Override
    public void setNotSubmit(int count, int totalCount, int correctState) {
        // Stops load-more once every corrected article is shown.
        mRefreshLayout.setEnableLoadMore(mOpinionAdapter == null || mOpinionAdapter.getData().size() < totalCount);
    }

    @Override
    public void requestFailed(String... msgArray) {
        super.requestFailed(msgArray);
        resetRefreshLayout();
    }

    @Override
    public void resetRefreshLayout() {
        // The progress dialog is hidden even when the refresh layout is already gone.
        AppUtils.hideProgress();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getStudentTaskList(int classId) {
        if (presenter != null) {
            // The int class id is sent to the presenter as a string.
            presenter.getStudentTaskList(classId + "");
        }
    }

    @Override
    public int getType() {
        return TYPE_BATCHED;
    }

    @Override
    public TaskSortBean getCurrentSort() {
        return currentSort;
    }

    @Override
    public List<TaskSortBean> getCurrentSortList() {
        return sortList;
    }

    @Override
    public void changeSort(TaskSortBean bean) {
        // The fragment's copy and the presenter's are both updated before refresh reloads the list
        // under the new sort.
        currentSort = bean;
        presenter.changeSort(bean);
        presenter.refresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if ("KEY_CLASS_ID".equals(event.getMessage())) {
            // The class id arrives as an int in the bundle and is sent as a string. Events with
            // any other message are ignored.
            presenter.getStudentTaskList(String.valueOf(event.getBundle().getInt("KEY_CLASS_ID")));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_no_batch_task_list;
    }
}
