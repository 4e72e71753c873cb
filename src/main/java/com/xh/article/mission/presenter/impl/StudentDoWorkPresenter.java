/*
 * Backs the screen that shows one student's essay for grading. getWorkDetail reads the essay
 * entity and the view-only flag from the bundle, derives the title and type label from the task
 * type, pushes them to the view and then loads the source article the essay responds to.
 * useAppreciation sends a request that links an article to this essay and, on success, posts
 * EventBus events so other screens can refresh. The methods that read mStudentWorkEntity assume
 * getWorkDetail has already stored a non-null entity.
 */
package com.xh.article.mission.presenter.impl;

import android.os.Bundle;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.model.IStudentDoWorkModel;
import com.xh.article.mission.model.impl.StudentDoWorkModel;
import com.xh.article.mission.presenter.IStudentDoWorkPresenter;
import com.xh.article.mission.ui.IStudentDoWorkView;
import com.xh.common.base.XHApplication;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.util.AppUtils;
import com.xh.view.ToastUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 主要功能 学生作文批改
 */

public class StudentDoWorkPresenter extends XhBasePresenter<IStudentDoWorkView> implements IStudentDoWorkPresenter {

    private StudentWorkEntity mStudentWorkEntity;
    private boolean pureMode ;//是否查看模式
    /**
     * Stays at its earlier value, initially empty, when the task type is not 1, 2 or 3, since no
     * switch case matches.
     */
    private String title="";
    private String taskTypeStr="";
    private String taskId="";
    private int mUserId;

    private boolean isLoadMore = false;
    private IStudentDoWorkModel mModel = new StudentDoWorkModel();

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    @Override
    public void getWorkDetail(Bundle bundle) {
        // Defaults to false when the bundle lacks the key.
        pureMode = bundle.getBoolean("WORK_PURE",false);
        mStudentWorkEntity = (StudentWorkEntity) bundle.getSerializable("WORK_DETAIL");
        // With no entity, every field keeps its previous value, and the view update and source
        // fetch are skipped.
        if (mStudentWorkEntity == null)
            return;

        mUserId = mStudentWorkEntity.getUserId();
        taskId = mStudentWorkEntity.getId();
        // 1 随感赏析, 2 心情随笔, 3 命题作文
        switch (mStudentWorkEntity.getTaskType()){
            case 1:
                title = mStudentWorkEntity.getOriginalName();
                taskTypeStr = "随感赏析";
                break;
            case 2:
                title = "心情随笔";
                // Free writing has no source article, so the label is also written into the
                // entity's original name for anyone who reads it later.
                mStudentWorkEntity.setOriginalName("心情随笔");
                taskTypeStr = "心情随笔";
                break;
            case 3:
                title = mStudentWorkEntity.getOriginalName();
                taskTypeStr = "命题作文";
                break;
        }

        if(mView!=null){
            mView.setWorkDetail(taskTypeStr,title,mStudentWorkEntity);
        }

        getOriginalData();
    }

    /**
     * 获取原文数据
     */
    private void getOriginalData(){

        // Type 2 has no source article, so the view is told to show none and no request is made.
        if (mStudentWorkEntity.getTaskType() == 2){
            mView.setOriginalData(null);
            return;
        }

        ArticleService.getNiceArticleDetail(mStudentWorkEntity.getOriginalId(), new CallBack<ColumnArticleEntity>() {
            @Override
            public void onSuccess(ColumnArticleEntity columnArticleEntity) {
                if (columnArticleEntity !=null&&mView!=null)
                    mView.setOriginalData(columnArticleEntity);
            }

            @Override
            public void onFail(int code, String reason, String httpMsg) {
                // Failures are shown as a toast through the application context, not through the
                // view.
                ToastUtil.showShort(XHApplication.getXHApplication(),reason);
            }
        });

    }

    public boolean isPureMode() {
        return pureMode;
    }

    /**
     * 获取作文内容
     * @return
     */
    @Override
    public StudentWorkEntity getWorkEntity() {
        return mStudentWorkEntity;
    }

    /**
     * 获取作文类型
     * @return
     */
    @Override
    public int getTaskType() {
        return mStudentWorkEntity.getTaskType();
    }

    @Override
    public void useAppreciation(String articleId) {
        // The request carries the chosen article id and this essay's id.
        mModel.useAppreciationReq(articleId, mStudentWorkEntity.getId(), new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String result) {
                if(mView!=null)mView.showToast(result);
                // 更新本地
                EventBus.getDefault().post(new MessageEvent("UPDATE_LOCAL_APPRECIATION"));
                // Posted after the local-update event, under "TASK_PUBLISHED".
                EventBus.getDefault().post(new MessageEvent("TASK_PUBLISHED"));
            }

            @Override
            public void failed(int errCode, String msg) {
                // Errors go through AppUtils with the code as text, not through the view.
                AppUtils.showToast(String.valueOf(errCode),msg,null,getHttpMsg());
            }
        });
    }


}
