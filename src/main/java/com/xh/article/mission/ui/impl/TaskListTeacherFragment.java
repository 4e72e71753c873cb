/*
 * Shows a teacher's task list, loaded page by page by the presenter, with header buttons that open
 * other screens and row actions to open, delete, restore or view a task. getTaskList(false)
 * reloads from the first page and getTaskList(true) appends; the presenter calls back updateList,
 * resetRefreshLayout, notifyItem and openSuccessful. onItemChildClick stores the tapped row in
 * mCurrentPosition, and notifyItem(true) later marks that same row, so the two must stay paired. A
 * "SAVE_TASK_SUCCESS" event on the event bus also triggers a full reload.
 */
package com.xh.article.mission.ui.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xh.article.R;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.adpater.TaskListTecAdapter;
import com.xh.article.mission.presenter.impl.TaskListTeacherPresenter;
import com.xh.article.mission.ui.ITaskListTeacherView;
import com.xh.common.base.BaseFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;
import com.xh.common.view.SwipeItemLayout;
import com.xh.view.TipDialogHelper;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师端作业列表
 */
public class TaskListTeacherFragment extends BaseFragment<ITaskListTeacherView, TaskListTeacherPresenter>
        implements ITaskListTeacherView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private TaskListTecAdapter mAdapter;
    private int mCurrentPosition;


    @Override
    public void addListener() {
        super.addListener();
        // Registers the four header buttons so their taps reach onViewClick.
        addSnakeClickListener(R.id.tv_set_essay, R.id.tv_write_essay, R.id.self_judge,R.id.tv_read);
    }

    @Override
    public void onViewClick(View view, int viewId) {
        super.onViewClick(view, viewId);
        // Each case only navigates; the list itself is not changed here.
        switch (view.getId()) {
            case R.id.tv_set_essay: //布置作文
                RoutManager.toAssignment(presenter.getTaskObject());
                break;
            case R.id.tv_write_essay:
                RoutManager.toMyEssays();
                break;
            case R.id.self_judge:    //点评选文管理
                RoutManager.toCorrent();
                break;

            case R.id.tv_read: //推送阅读
                // getContext() is null once the fragment is detached, and then the reading screen
                // is not opened.
                Context context = getContext();
                if (context != null) {
                    ReadMissionListAct.openPage(context);
                }
                break;
        }
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(mRecyclerview, null, R.dimen.dp_24, R.color.gray_f5);
        // Blocking the content during refresh and load-more stops taps on rows that are about to
        // be replaced.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // The adapter starts with no data; rows arrive only through updateList.
        mAdapter = new TaskListTecAdapter(R.layout.item_task_list_teacher, null);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.getTaskList(false);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.getTaskList(true);
                }
            }
        });
        // The first page is requested only after the adapter is attached, because updateList
        // dereferences mAdapter.
        presenter.getTaskList(false);
    }


    @Override
    protected void getBundleData() {

    }


    @Override
    public TaskListTeacherPresenter initPresenter() {
        return new TaskListTeacherPresenter();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_task_list_teacher;
    }

    @Override
    public void resetRefreshLayout() {
        // The refresh layout is null once views are unbound, so a late presenter callback does
        // nothing.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void updateList(boolean isLoadMore, List<StudentWorkEntity> entityList) {
        // Both spinners are stopped, whichever gesture started the request.
        resetRefreshLayout();
        // Load-more appends and refresh replaces: with 10 rows, a load-more of 10 gives 20, while
        // a refresh returning 5 leaves 5.
        if (isLoadMore) {
            mAdapter.addData(entityList);
        } else {
            mAdapter.setNewData(entityList);
        }
        // The empty view is attached only when the combined result has no items.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    @Override
    public void notifyItem(boolean isDelete) {
        // A delete does not reload; it updates the row saved in mCurrentPosition by the last child
        // click, and does nothing if that row no longer exists.
        if (isDelete) {
            StudentWorkEntity entity;
            if (mAdapter != null&& (entity = mAdapter.getItem(mCurrentPosition))!= null) {
                // The status value is written locally so the row redraws without another request.
                entity.setDeleteStatus(4);
                mAdapter.notifyItemChanged(mCurrentPosition);
            }
        } else {
            // Any other outcome reloads from the first page.
            if (presenter != null) {
                presenter.getTaskList(false);
            }
        }
    }

    @Override
    public void openSuccessful(int position) {
        // position is the one passed to presenter.openTask, so only that row is redrawn.
        mAdapter.notifyItemChanged(position);
    }

    private View getEmptyView() {
        /**老师作业列表无数据*/
        return EmptyViewHelper.teacherHomeWorkEmptyViews(requireActivity());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (adapter instanceof TaskListTecAdapter) {
            // The position is saved before the null check so that a later notifyItem(true) targets
            // this row.
            mCurrentPosition = position;
            StudentWorkEntity entity;
            if ((entity = ((TaskListTecAdapter) adapter).getItem(position)) == null) {
                return;
            }
            // Any exception in a branch, such as a failed cast of the swipe layout, is printed and
            // the click is dropped.
            try {
                switch (view.getId()) {
                    case R.id.right_menu:
                        // The open swipe menu is closed before the confirmation dialog appears.
                        SwipeItemLayout swipeItemLayout = (SwipeItemLayout) (adapter.getViewByPosition(mRecyclerview, position, R.id.swipe_item_layout));
                        if (swipeItemLayout != null && swipeItemLayout.isOpen()) {
                            swipeItemLayout.close();
                        }
                        showTaskTip(true, entity.getId());
                        break;
                    case R.id.tv_recovery:
                    case R.id.ll_recovery_container:
                        showTaskTip(false, entity.getId());
                        break;
                    case R.id.left_menu: //开启任务
                        presenter.openTask(entity, position);
                        break;
                    case R.id.cardview:
                        // The whole entity is passed to the detail screen as a Serializable extra
                        // under "WORK_DETAIL".
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        bundle.putSerializable("WORK_DETAIL", entity);
                        intent.putExtras(bundle);
                        XHActivityUtil.startActivity(getActivity(), TaskDetailTeacherActivity.class, intent);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isDelete picks the title and message, and the same flag goes to presenter.operateTask when
     * the user confirms. Cancel only dismisses the dialog.
     */
    private void showTaskTip(final boolean isDelete, final String taskId) {
        final XHAlertDialog.DialogProperty property = new XHAlertDialog.DialogProperty();
        property.setTitle(isDelete ? "作业删除提示" : "作业恢复提示");
        property.setContent(isDelete ? CommonUtil.getString(R.string.task_delelte_tip) : CommonUtil.getString(R.string.task_recovery_tip));
        property.setNegativeLab("取消");
        property.setPositiveLab("确定");
        TipDialogHelper.show(requireActivity(), property, new XHAlertDialog.DialogActionListener() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                dialog.dismiss();
                if (presenter != null) {
                    presenter.operateTask(isDelete, taskId);
                }
            }

            @Override
            public void onNegativeAction(Dialog dialog) {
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
        // Returns true so that this fragment takes part in event-bus delivery to onMessage.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        String msg = event.getMessage();
        // ThreadMode.MAIN runs this on the UI thread, so the reload may touch views directly.
        if (msg.equals("SAVE_TASK_SUCCESS")) {
            if (presenter != null) {
                presenter.getTaskList(false);
            }
        }
    }
}
