/*
 * Lists students' submissions that have not been marked yet, for one task and one class, inside
 * the teacher's task-detail activity. The presenter reads its arguments in getBundleData, reloads
 * for its class id on every onResume, and reloads for a new class when a "KEY_CLASS_ID" event
 * arrives. Results pass through the base class's setWorkDetailList and updateSuccess, and every
 * completion or failure path ends in resetRefreshLayout, which also hides the progress shown for
 * class changes. Taps on a row go through gotoDetail, which either opens the article or offers to
 * remind the student.
 */
package com.xh.article.mission.ui.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.article.R;
import com.xh.article.adapter.OpinionAdapter;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.bean.TaskSortBean;
import com.xh.article.mission.presenter.impl.NoBatchTaskListPresenter;
import com.xh.article.mission.ui.ITaskListView;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.RoutManager;
import com.xh.view.ToastUtil;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnBatchTaskListFragment extends BaseBatchTaskListFragment<NoBatchTaskListPresenter>
        implements ITaskListView {

    /**
     * Returned by getType to identify this list.
     */
    public static final int TYPE_UN_BATCH = 0;

    /**
     * The same object is given to the presenter and returned by getCurrentSort.
     */
    private TaskSortBean defTaskSortBean;

    /**
     * This id comes from a different R class than the refresh layout's id.
     */
    @BindView(com.xh.aartunc.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    {
        defTaskSortBean = new TaskSortBean(2, "按上交时间排");
    }

    /**
     * Content opens the article, the container goes through gotoDetail, and the original name
     * opens the source article by its original id.
     */
    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = (adapter, view, position) -> {
        if (adapter instanceof OpinionAdapter) {
            ArticleEntity articleEntity;
            if ((articleEntity = ((OpinionAdapter) adapter).getItem(position)) == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_article_content:
                    RoutManager.toArticleDetail(articleEntity.getId(), articleEntity.getTitle(), false, 0);
                    break;
                case R.id.fl_article_container:
                    gotoDetail(articleEntity);
                    break;
                case R.id.tv_original_name:
                    RoutManager.toArticleDetail(articleEntity.getOriginalId(), articleEntity.getOriginalName(), true, articleEntity.getArticleType() == 1 ? 100 : 110, false, 0);
                    break;
            }
        }
    };


    @Override
    public NoBatchTaskListPresenter initPresenter() {
        return new NoBatchTaskListPresenter(defTaskSortBean);
    }

    public void refresh() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class id is parsed to an int and turned back into a string, so a non-numeric id
        // throws NumberFormatException here.
        getStudentTaskList(Integer.parseInt(presenter.getClassId()));
    }

    @Override
    protected void getBundleData() {
        // The presenter must hold its arguments before onResume asks for its class id.
        presenter.initArgFromBundle(getArguments());
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(recyclerView, new LinearLayoutManager(getContext()), R.dimen.dp_24, R.color.gray_5);
        mRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        // Both gestures are disabled, so the listener set above fires only if they are turned on
        // again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }


    @Override
    public void updateSuccess(Collection<? extends ArticleEntity> collection) {
        super.updateSuccess(collection);
        // The adapter's modify status is refreshed from the same collection after the base class
        // has handled it.
        mOpinionAdapter.updateModifyStatus(collection);
    }

    @Override
    protected OpinionAdapter initAdapter(List<ArticleEntity> rsDatas) {
        OpinionAdapter adapter = new OpinionAdapter(rsDatas);
        // The empty view is built from the RecyclerView's context, so the view must already be
        // bound.
        adapter.setEmptyView(EmptyViewHelper.noCorrectionsEmptyView(recyclerView.getContext()));
        adapter.setOnItemChildClickListener(mOnItemChildClickListener);
        adapter.setOnItemClickListener(onItemClickListener);
        return adapter;
    }


    @Override
    public void setNotSubmit(int count, int totalCount, int correctState) {
        // Load-more stops once the rows held reach the total: for example, 20 rows with a total of
        // 20 turns it off.
        if (mOpinionAdapter != null && mOpinionAdapter.getData().size() >= totalCount) {
            mRefreshLayout.setEnableLoadMore(false);
        }
        // The host must be TaskDetailTeacherActivity; the cast fails for any other activity, and a
        // detached fragment returns before the cast.
        TaskDetailTeacherActivity activity = (TaskDetailTeacherActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.setSubmit(count, totalCount, correctState);
    }


    @Override
    public int getType() {
        return TYPE_UN_BATCH;
    }

    @Override
    public void getStudentTaskList(int classId) {
        if (presenter != null) {
            // The presenter takes the class id as a string.
            presenter.getStudentTaskList(classId + "");
        }
    }

    @Override
    public void changeSort(TaskSortBean sort) {
        //empty implement
    }

    @Override
    public TaskSortBean getCurrentSort() {
        return defTaskSortBean;
    }

    @Override
    public List<TaskSortBean> getCurrentSortList() {
        // An empty list means there are no other sorts to offer, which matches changeSort doing
        // nothing.
        return new ArrayList<>();
    }

    @Override
    public void setWorkDetailList(boolean isFirst, boolean hasNext, List<ArticleEntity> data) {
        super.setWorkDetailList(isFirst, hasNext, data);
        // Each result path stops the spinners and hides any progress shown by onMessage.
        resetRefreshLayout();
    }

    @Override
    public void requestFailed(String... msgArray) {
        super.requestFailed(msgArray);
        resetRefreshLayout();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        resetRefreshLayout();
    }

    @Override
    public void resetRefreshLayout() {
        // Hides the progress dialog before finishing the refresh gestures, so a failed class
        // switch does not leave it on screen.
        AppUtils.hideProgress();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    private void gotoDetail(ArticleEntity articleEntity) {
        // Non-teachers, and any article whose release status is not 2, open the detail screen with
        // the presenter's id list. Only a teacher viewing status 2 gets the reminder dialog.
        if (!CommonUtil.isTeacher() || (articleEntity.getReleaseStatus() != 2)) {
            RoutManager.toArticleDetail(articleEntity.getId(), articleEntity.getTitle(),
                    false, articleEntity.getArticleType() == 1 ? 100 : 110, presenter.getIdList());
        } else {
            String title = articleEntity.getTitle();
            long userId = articleEntity.getUserId();
            showDialog(title, userId);
        }
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        ArticleEntity articleEntity;
        if ((articleEntity = ((OpinionAdapter) adapter).getItem(position)) != null) {
            // In selection mode a row tap does not navigate.
            if (!mOpinionAdapter.isSelectable()) {
                gotoDetail(articleEntity);
            }
        }
    };


    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh reloads the current class from the first request instead of appending.
            presenter.getStudentTaskList(presenter.getClassId());
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            presenter.loadMoreTaskDetail();
        }
    };


    private void showDialog(String originalName, long toUserId) {
        // The context is captured once so the toasts in the request callback still have one after
        // the dialog closes.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // The negative button ("发送提醒") sends a reminder to the student and the positive button
        // only closes the dialog. The dialog is dismissed whether the request succeeds or fails.
        DialogManager.showSimpleNoTitleDialog("你已要求重新修改，请等待学生重新上交。", "发送提醒", "确定", new XHAlertDialog.DialogActionListener() {
            @Override
            public void onNegativeAction(final Dialog dialog) {
                presenter.modifyMessage(toUserId, originalName, new XHRequestCallBack.HttpCallBack() {
                    @Override
                    public void success(Object data) {
                        ToastUtil.showShort(context, "发送成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void failed(int error, String msg) {
                        ToastUtil.showShort(context, msg);
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onPositiveAction(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReportAction(Dialog dialog) {
                //empty implement
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        String msg = event.getMessage();
        // Shows progress, reads the new class id from the event bundle, and reloads;
        // resetRefreshLayout hides the progress when the result arrives.
        if (msg.equals("KEY_CLASS_ID")) {
            AppUtils.showProgress("");
            int classId = event.getBundle().getInt("KEY_CLASS_ID");
            presenter.getStudentTaskList(String.valueOf(classId));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_no_batch_task_list;
    }


}
