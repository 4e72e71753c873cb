/*
 * Pages through the student's task list in one of two modes chosen by setPageType: uncompleted
 * tasks or completed ones. getDatas first moves the shared page counter through checkCanRequest,
 * which refuses to go past the server's last page, then calls the request for the current mode.
 * Both replies store the page totals and push the data to the view, and a failed load-more moves
 * the counter back. The uncompleted reply also posts a refresh event and the resubmission count on
 * EventBus.
 */
package com.xh.article.mission.presenter.impl;

import android.os.Bundle;

import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.response.TaskListResponse;
import com.xh.article.mission.model.ITaskListTeacherModel;
import com.xh.article.mission.model.impl.TaskListTeacherModel;
import com.xh.article.mission.presenter.ITaskListStudentPagePresenter;
import com.xh.article.mission.ui.ITaskListStudentPageView;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TaskListStudentPagePresenter extends XhBasePresenter<ITaskListStudentPageView> implements ITaskListStudentPagePresenter {
    private ITaskListTeacherModel mModel = new TaskListTeacherModel();
    /**
     * true selects the completed list and false the uncompleted one; one page counter is shared by
     * both.
     */
    private boolean isDone;

    private int bubbleNum;
    private int totalCount;
    private int totalPage;
    /**
     * Zero-based page index, changed before each request and rolled back on failure or when past
     * the end.
     */
    private int mCurPage = 0;

    public void setPageType(boolean b) {
        isDone = b;
    }

    public boolean getPageType() {
        return isDone;
    }

    @Override
    public void getDatas(boolean isLoadMore) {
        // checkCanRequest has already advanced or reset mCurPage by the time the request is
        // chosen.
        if (!checkCanRequest(isLoadMore)) return;
        if (isDone) {
            getCompleteTaskList(isLoadMore);
        } else {
            getTaskList(isLoadMore);
        }
    }

    private void getTaskList(boolean isLoadMore) {
        mModel.getTaskList(mCurPage, 2, new CallBack<TaskListResponse>() {

            @Override
            public void onSuccess(TaskListResponse response) {
                // Posted before the null check, so listeners are notified even if the response is
                // null.
                EventBus.getDefault().post(new MessageEvent("REFRESH_TASK_LIST_SUCCESS"));
                // If the response is null, getModifyNum throws inside this try; the error is
                // printed and the null check below still runs.
                try {
                    MessageEvent event = new MessageEvent("modifyNum");
                    Bundle bundle = new Bundle();
                    bundle.putInt("modifyNum", response.getModifyNum());
                    event.setBundle(bundle);
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response != null) {
                    totalCount = response.getTotalCount();
                    totalPage = response.getTotalPage();
                    bubbleNum = response.getBubbleNum();
                    if (mView != null) {
                        // A null data list is replaced by an empty one so the view always receives
                        // a list.
                        mView.updateUnCompleteList(isLoadMore, response.getData() != null ? response.getData() : new ArrayList<>());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String userMsg) {
                if (isLoadMore) {
                    // Only load-more advanced the page, so only it is undone; a refresh stays at
                    // 0.
                    mCurPage--;
                }
                AppUtils.showToast(String.valueOf(code), msg, null, userMsg);
                if (mView != null) {
                    mView.resetRefreshLayout();
                }
            }
        });
    }

    @Override
    public void whetherExistence(StudentWorkEntity studentWorkEntity) {
        mModel.whetherExistenceReq(studentWorkEntity, new XHRequestCallBack.HttpCallBack<ArticleEntity>() {
            @Override
            public void success(ArticleEntity data) {
                if (mView != null) {
                    // The first argument is true when the server returned no existing article for
                    // this work.
                    mView.setWhetherExistence(data == null, studentWorkEntity, data);
                }
            }

            @Override
            public void failed(int errorCode, String msg) {
                AppUtils.showToast(String.valueOf(errorCode), msg, null, getHttpMsg());
            }
        });
    }

    private boolean checkCanRequest(boolean isLoadMore) {
        if (isLoadMore) {
            // A refresh always restarts at page 0 and is never refused.
            mCurPage++;
        } else {
            mCurPage = 0;
        }
        // E.g. with totalPage 2 and mCurPage 1, loading more gives 2 ≥ 2, so the counter returns
        // to 1 and no request is made. Before the first reply totalPage is 0, so every load-more
        // is refused.
        if (isLoadMore && mCurPage >= totalPage) {
            mCurPage--;
            AppUtils.showToast(CommonUtil.getString(R.string.msg_no_more_data));
            if (mView != null) {
                mView.resetRefreshLayout();
            }
            return false;
        }
        return true;
    }

    private void getCompleteTaskList(boolean isLoadMore) {
        mModel.getCompleteTaskList(mCurPage, new CallBack<BaseResponse<ArticleEntity>>() {

            @Override
            public void onSuccess(BaseResponse<ArticleEntity> response) {
                // Completed replies update only the page totals; they post no events and no bubble
                // count.
                if (response != null) {
                    totalCount = response.getTotalCount();
                    totalPage = response.getTotalPage();
                    if (mView != null) {
                        mView.updateCompleteList(isLoadMore, response.getData() != null ? response.getData() : new ArrayList<>());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String userMsg) {
                if (isLoadMore) {
                    mCurPage--;
                }
                AppUtils.showToast(String.valueOf(code), msg, null, userMsg);
                if (mView != null) {
                    mView.resetRefreshLayout();
                }
            }
        });
    }
}
