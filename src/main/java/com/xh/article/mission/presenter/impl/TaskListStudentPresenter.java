/*
 * Asks the server for the student's task bubble count and passes the result to the view.
 */
package com.xh.article.mission.presenter.impl;

import com.xh.article.mission.presenter.ITaskListStudentPresenter;
import com.xh.article.mission.ui.ITaskListStudentView;
import com.xh.article.net.TaskApi;
import com.xh.tingsd.commoncore.base.BasePresenter;

public class TaskListStudentPresenter extends BasePresenter<ITaskListStudentView> implements ITaskListStudentPresenter {

    @Override
    public void loadUpdateCount() {
        // Null results are dropped, and results arriving after the view detaches are ignored.
        autoRequest(TaskApi.INSTANCE.taskStudentBubbleCount(), info -> {
            if (mView != null && info != null) {
                mView.updateCountLoadSuccess(info);
            }
        });
    }
}
