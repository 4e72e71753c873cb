/*
 * Drives the teacher's task list screen. It loads pages through the model into the view, keeping
 * the current page in mCurPage and the page count from the last response in totalPage, and it
 * sends delete/recover and open requests whose callbacks update a single row. A load-more needs an
 * earlier response to have set totalPage: before that the count is 0, so every load-more stops at
 * the no-more-data toast. Failures show a toast built from the code, message and HTTP message.
 * View calls are skipped while the view is detached.
 */
package com.xh.article.mission.presenter.impl;

import com.xh.article.R;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.response.TaskListResponse;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.article.mission.model.ITaskListTeacherModel;
import com.xh.article.mission.model.impl.TaskListTeacherModel;
import com.xh.article.mission.presenter.ITaskListTeacherPresenter;
import com.xh.article.mission.ui.ITaskListTeacherView;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;

/**
 * 老师端作业列表 presenter: pages of the teacher's assigned tasks, delete/recover and open.
 */
public class TaskListTeacherPresenter extends XhBasePresenter<ITaskListTeacherView> implements ITaskListTeacherPresenter {
    private ITaskListTeacherModel mModel = new TaskListTeacherModel();
    /**
     * Zero-based page last requested. It is rolled back when a load-more is refused or fails, so
     * it always names the last page actually shown.
     */
    private int mCurPage = 0;
    /**
     * Page count from the latest successful response. A null response leaves the old value in
     * place.
     */
    private int totalPage;

    /**
     * A free task (随笔, type 2) from this teacher; classes are picked on the next screen.
     */
    @Override
    public SetObjectReq getTaskObject() {
        SetObjectReq req = new SetObjectReq();
        req.setTeacherId((int) UserInfoUtil.getUserId());
        req.setTeacherName(UserInfoUtil.getUserName());
        req.setTaskType(2);
        return req;
    }

    @Override
    public void operateTask(final boolean isDelete, String taskId) {
        mModel.operateTask(isDelete, taskId, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    // isDelete is passed through so the view knows which of the two operations
                    // finished.
                    mView.notifyItem(isDelete);
                }
            }

            @Override
            public void onFail(int code, String msg, String httpMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, httpMsg);
            }
        });
    }

    /**
     * isLoadMore true loads the next page, false reloads from page 0.
     */
    @Override
    public void getTaskList(final boolean isLoadMore) {
        if (isLoadMore) {
            // Example: on page 2 with totalPage 3, the counter becomes 3, which is not below 3. It
            // goes back to 2 and no request is sent.
            mCurPage++;
            if (mCurPage >= totalPage) {
                mCurPage--;
                AppUtils.showToast(CommonUtil.getString(R.string.msg_no_more_data));
                if (mView != null) {
                    mView.resetRefreshLayout();
                }
                return;
            }
        } else {
            // A refresh restarts at page 0. totalPage is replaced only once the response arrives.
            mCurPage = 0;
        }
        mModel.getTaskList(mCurPage, new CallBack<TaskListResponse>() {
            @Override
            public void onSuccess(TaskListResponse response) {
                if (response != null) {
                    totalPage = response.getTotalPage();
                }
                if (mView != null) {
                    // A null response or null data becomes an empty list, so the view always
                    // receives a non-null list.
                    mView.updateList(isLoadMore, response != null && response.getData() != null
                            ? response.getData() : new ArrayList<StudentWorkEntity>());
                }
            }

            @Override
            public void onFail(int code, String msg, String httpMsg) {
                if (isLoadMore) {
                    // Undoes the increment, so the next load-more asks for the same page again.
                    mCurPage--;
                }
                AppUtils.showToast(String.valueOf(code), msg, null, httpMsg);
                if (mView != null) {
                    mView.resetRefreshLayout();
                }
            }
        });
    }

    @Override
    public void openTask(StudentWorkEntity studentEntity, final int position) {
        // Only the entity's id is sent. position just tells the view which row to mark as opened
        // on success.
        mModel.openTask(studentEntity.getId(), new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                AppUtils.showToast("开启成功");
                if (mView != null) {
                    mView.openSuccessful(position);
                }
            }

            @Override
            public void onFail(int code, String msg, String httpMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, httpMsg);
            }
        });
    }
}
