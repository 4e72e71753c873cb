/*
 * Keeps the article and task id given by setArticleEntity. On useAppreciation it sends them
 * through StudentDoWorkModel so that article is used for that task. On success the view gets the
 * article id; on failure only a toast is shown. setArticleEntity must run first, or
 * useAppreciation does nothing.
 */
package com.xh.article.mission.presenter.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.model.IStudentDoWorkModel;
import com.xh.article.mission.model.impl.StudentDoWorkModel;
import com.xh.article.mission.presenter.IMyArticleDetailPresenter;
import com.xh.article.mission.ui.IMyArticleDetailView;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * Description 展示老师评语: hands in an already written appreciation for the task.
 */
@Deprecated
public class MyArticleDetailPresenter extends XhBasePresenter<IMyArticleDetailView> implements IMyArticleDetailPresenter {
    private IStudentDoWorkModel mModel = new StudentDoWorkModel();
    private ArticleEntity mArticleEntity;
    private String mTaskId;

    /**
     * The caller passes the task id (WORK_ID) as the second value.
     */
    @Override
    public void setArticleEntity(ArticleEntity articleEntity, String taskId) {
        mArticleEntity = articleEntity;
        mTaskId = taskId;
    }

    @Override
    public void useAppreciation() {
        // With no article there is no id to send, so the call returns without any message; the
        // task id is sent as it is, even if null.
        if (mArticleEntity == null) {
            return;
        }
        // The id is read before the request, so the callback reports the id that was sent even if
        // setArticleEntity runs again in the meantime.
        final String articleId = mArticleEntity.getId();
        mModel.useAppreciationReq(articleId, mTaskId, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String result) {
                AppUtils.showToast(result);
                if (mView != null) {
                    mView.useSuccess(articleId);
                }
            }

            @Override
            public void failed(int code, String msg) {
                // The view gets no failure call, so any state it changed when the request started
                // stays as it is.
                AppUtils.showToast(String.valueOf(code), msg, null, getHttpMsg());
            }
        });
    }
}
