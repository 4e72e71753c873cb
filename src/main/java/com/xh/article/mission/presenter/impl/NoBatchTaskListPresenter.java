package com.xh.article.mission.presenter.impl;

import android.os.Bundle;

import com.xh.article.mission.bean.TaskSortBean;
import com.xh.article.mission.presenter.INoBatchTaskListPresenter;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.HashMap;

/**
 * 未批列表 presenter: the un-batched list of TaskListPresenter plus the reminder to students whose
 * article was sent back.
 */
public class NoBatchTaskListPresenter extends TaskListPresenter implements INoBatchTaskListPresenter {
    private String mTaskId;

    public NoBatchTaskListPresenter(TaskSortBean taskSortBean) {
        // asks for the articles at correctState 1 (未批); TaskListPresenter's own 2 is the 已批 list
        super(taskSortBean, 1);
    }

    @Override
    public void initArgFromBundle(Bundle bundle) {
        super.initArgFromBundle(bundle);
        if (bundle != null) {
            mTaskId = bundle.getString("WORK_ID");
        }
    }

    /**
     * 发送修改提醒
     *
     * @param articleId 学生id (the caller passes the article's author)
     * @param message   文章标题
     */
    @Override
    public void modifyMessage(long articleId, String message, XHRequestCallBack.HttpCallBack httpCallBack) {
        HashMap<String, String> request = new HashMap<>();
        request.put("taskId", mTaskId);
        request.put("toUserId", String.valueOf(articleId));
        request.put("title", message);
        ArticleRequest.modifyMessage(request, httpCallBack);
    }
}
