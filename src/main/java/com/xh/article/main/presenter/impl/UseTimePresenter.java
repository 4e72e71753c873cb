/*
 * Records whether reading time is over, taken from the launching intent's isReadTimeOver extra. It
 * is false when the extra is absent or the no-argument constructor is used. loadUpdateCount loads
 * the student task bubble count for the view.
 */
package com.xh.article.main.presenter.impl;

import android.content.Intent;

import com.xh.article.main.presenter.IUseTimePresenter;
import com.xh.article.main.ui.IUseTimeView;
import com.xh.article.mission.bean.BubbleInfo;
import com.xh.article.net.TaskApi;
import com.xh.tingsd.commoncore.base.BasePresenter;

public class UseTimePresenter extends BasePresenter<IUseTimeView> implements IUseTimePresenter {

    private boolean isTimeOver;

    public boolean isReadTimeOver() {
        return isTimeOver;
    }

    public UseTimePresenter() {
    }

    public UseTimePresenter(Intent intent) {
        isTimeOver = intent.getBooleanExtra("isReadTimeOver", false);
    }

    public void loadUpdateCount() {
        // Only success is handled here, and mView is checked because the result arrives after the
        // request returns.
        autoRequest(TaskApi.INSTANCE.taskStudentBubbleCount(), (BubbleInfo info) -> {
            if (mView != null) {
                mView.updateCountLoadSuccess(info);
            }
        });
    }
}
