/*
 * Shows one page of a student's task list, either completed articles or open tasks, chosen by the
 * boolean that getInstance stores in the arguments. The presenter holds the page type and does the
 * loading. This fragment starts the first load when the page is first shown, passes on
 * pull-to-refresh and load-more gestures, and reloads when certain EventBus messages arrive.
 * Results return through updateCompleteList or updateUnCompleteList, which end the refresh state
 * and fill whichever adapter initView created. Tapping an open task either opens its detail or
 * asks the presenter whether an article exists; the answer arrives in setWhetherExistence or
 * setWhetherExistenceFailure.
 */
package com.xh.article.mission.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.adpater.TaskListStuAdapter;
import com.xh.article.mission.adpater.TaskListStuDoneAdapter;
import com.xh.article.mission.presenter.impl.TaskListStudentPagePresenter;
import com.xh.article.mission.ui.ITaskListStudentPageView;
import com.xh.common.base.BaseFragment;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.EmptyViewHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.RoutManager;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskListStudentPageFragment extends BaseFragment<ITaskListStudentPageView,TaskListStudentPagePresenter> implements ITaskListStudentPageView, BaseQuickAdapter.OnItemClickListener {
    /**
     * The flag is read back in getBundleData under the same "pageType" key.
     */
    public static TaskListStudentPageFragment getInstance(boolean isDone){
        TaskListStudentPageFragment fragment = new TaskListStudentPageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("pageType",isDone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Only the adapter that matches the page type is created and the other stays null, so each
     * update method must be called only for its own page type.
     */
    private TaskListStuDoneAdapter mAdapterDone;
    private TaskListStuAdapter mAdapterUnDone;

    public static final String IS_DONE="IS_DONE";



    @Override
    public TaskListStudentPagePresenter initPresenter() {
        return new TaskListStudentPagePresenter();
    }

    @Override
    protected void getBundleData() {
        if(getArguments()!=null){
            // Falls back to the open-task page when the flag is absent.
            presenter.setPageType(getArguments().getBoolean("pageType",false));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_task_list_student_page;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        CommonUtil.configRecycleView(mRecyclerView,null,R.dimen.dp_10,R.color.gray_f5);
        // Blocks touches on the list while a refresh or a load-more is running.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        if(presenter.getPageType()){//完成页面;
            mAdapterDone = new TaskListStuDoneAdapter(R.layout.item_task_list_student_done,null);
            mAdapterDone.setOnItemClickListener(this);
            mAdapterDone.setEmptyView(EmptyViewHelper.homeWorkCompleteEmptyView(mRecyclerView.getContext()));
            // The empty view stays off until the first result arrives, so it does not show before
            // any data loads; the update methods turn it on.
            mAdapterDone.isUseEmpty(false);
            mRecyclerView.setAdapter(mAdapterDone);
        }else{
            mAdapterUnDone =new TaskListStuAdapter(R.layout.item_task_list_student,null);
            mAdapterUnDone.setIsDone(false);
            mAdapterUnDone.setOnItemClickListener(this);
            mAdapterUnDone.setEmptyView(EmptyViewHelper.homeWorkEmptyView(mRecyclerView.getContext()));
            mAdapterUnDone.isUseEmpty(false);
            mRecyclerView.setAdapter(mAdapterUnDone);
        }
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // Load-more calls getDatas(true); refresh and the first load call getDatas(false).
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(presenter!=null){
                    presenter.getDatas(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(presenter!=null){
                    presenter.getDatas(false);
                }
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initData();
    }

    @Override
    public void initData() {
        if(presenter!=null){
            presenter.getDatas(false);
        }
    }

    @Override
    public void updateCompleteList(boolean isLoadMore, List<ArticleEntity> list) {
        resetRefreshLayout();
        // From the first result on, an empty list shows the empty view.
        mAdapterDone.isUseEmpty(true);
        if(isLoadMore){
            mAdapterDone.addData(list);
        }else{
            mAdapterDone.setNewData(list);
        }
    }

    @Override
    public void updateUnCompleteList(boolean isLoadMore, List<StudentWorkEntity> list) {
        resetRefreshLayout();
        mAdapterUnDone.isUseEmpty(true);
        if(isLoadMore){
            mAdapterUnDone.addData(list);
        }else{
            mAdapterUnDone.setNewData(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Publish, save and refresh-request messages all trigger a non-load-more reload; any other
        // message is ignored.
        if(event.getMessage().equals("TASK_PUBLISHED")
                ||event.getMessage().equals("TASK_SAVED")){
            if(presenter!=null){
                presenter.getDatas(false);
            }
        }
        else if(event.getMessage().equals("REFRESH_TASK_LIST_REQUEST")){
            if(presenter!=null){
                presenter.getDatas(false);
            }
        }
    }

    @Override
    public void resetRefreshLayout() {
        // Also hides the global progress indicator; mRefreshLayout is null after unbind, which the
        // check covers.
        AppUtils.hideProgress();
        if(mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setWhetherExistence(boolean noArticle, StudentWorkEntity studentWorkEntity,ArticleEntity article) {
        // The extras carry the task and the WRITE flag for the detail screen; the writer route
        // below takes ids instead.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putSerializable("WORK_DETAIL", studentWorkEntity);
        bundle.putBoolean("WRITE",true);
        intent.putExtras(bundle);
        // noArticle true opens the task detail instead of the writer.
        if(noArticle){
            XHActivityUtil.startActivity(getActivity(), TaskDetailStudentActivity.class, intent);
            return;
        }
        // Opens the writer with the task type, the original id, the existing article's id and the
        // task id, so article must be non-null on this path.
        RoutManager.toWrite(
                studentWorkEntity.getTaskType(),
                studentWorkEntity.getOriginalId(),
                article.getId(),
                studentWorkEntity.getId()
        );
    }

    @Override
    public void setWhetherExistenceFailure(String error, StudentWorkEntity studentWorkEntity) {
        // After the error toast, the student still reaches the task detail, this time without the
        // WRITE flag.
        showToast(error);
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putSerializable("WORK_DETAIL", studentWorkEntity);
        intent.putExtras(bundle);
        XHActivityUtil.startActivity(getActivity(), TaskDetailStudentActivity.class, intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Drops a tap that comes within 1000 ms of the previous one.
        if(OnClickHelper.isFastDoubleClick(1000L)){
            return;
        }
        if(presenter.getPageType()){
            // The cast matches the adapter that initView created for this page type.
            ArticleEntity item = ((TaskListStuDoneAdapter)adapter).getItem(position);
            if(item==null){
                return;
            }
            RoutManager.toArticleDetail(item.getId(),item.getTitle());
        }else{
            StudentWorkEntity item = ((TaskListStuAdapter)adapter).getItem(position);
            if(item==null){
                return;
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            bundle.putSerializable("WORK_DETAIL", item);
            // WRITE is put directly on the intent, and putExtras then merges the bundle, so both
            // extras are present.
            intent.putExtra("WRITE",true);
            intent.putExtras(bundle);

            // Task type 2 goes straight to the detail screen; any other type first asks the
            // presenter whether an article exists.
            if(item.getTaskType()== 2){
                XHActivityUtil.startActivity(activity, TaskDetailStudentActivity.class, intent);
                return;
            }
            presenter.whetherExistence(item);
        }
    }
}
