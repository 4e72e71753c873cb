/*
 * Loads one returned article, its teacher's strokes and its task, and hands each result to the
 * view. The constructor reads the article id, task id and the unrevised flag from the Intent once.
 * The fetched ArticleEntity is kept in mArticle, which the getters read. The calls depend on
 * order: initView fetches the article, getArticleNotes then takes the content from mArticle, and
 * getTaskId can fall back to the article's task id only after mArticle is set. Until the article
 * has loaded, the article-based getters return 0 or an empty string.
 */
package com.xh.article.mission.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.response.CorrectNoteOutputDTO;
import com.xh.article.mission.presenter.IUnRevisePageDetailPresenter;
import com.xh.article.mission.ui.IUnRevisePageDetailView;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.http.requests.TaskService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.DialogManager;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

/**
 * 待修改文章详情: the returned article with its score, the teacher's handwriting notes and the task
 * it belongs to. Extras: "id" (article), "KEY_ARTICLE_TASK_ID", "KEY_IS_UNREVISE".
 */
public class UnRevisePageDetailPresenter extends XhBasePresenter<IUnRevisePageDetailView> implements IUnRevisePageDetailPresenter {
    private final String mArticleId;
    private final String mTaskId;
    private final boolean isUnRevise;
    private ArticleEntity mArticle;

    public UnRevisePageDetailPresenter(Intent intent) {
        mArticleId = intent.getStringExtra("id");
        mTaskId = intent.getStringExtra("KEY_ARTICLE_TASK_ID");
        // Defaults to true when the extra is absent.
        isUnRevise = intent.getBooleanExtra("KEY_IS_UNREVISE", true);
    }

    /**
     * Prepares the red-pen layer, then loads the article; the view asks for the notes once it has
     * shown the article.
     */
    public void initView() {
        if (mView != null) {
            // The handwriting layer is configured before the article request is sent.
            mView.configHandWritingView();
        }
        ArticleService.getArticleDetail(mArticleId, new CallBack<ArticleEntity>() {
            @Override
            public void onSuccess(ArticleEntity result) {
                // A null article stops here and leaves mArticle unset, so the getters keep
                // returning their defaults.
                if (result == null) {
                    AppUtils.showToast("文章不存在");
                    return;
                }
                mArticle = result;
                if (mView != null) {
                    mView.updateView(result);
                }
            }

            @Override
            public void onFail(int code, String msg, String httpMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, httpMsg);
            }
        });
    }

    /**
     * Shows the content, then the teacher's strokes (none: an empty layer in mixed mode).
     */
    public void getArticleNotes() {
        ArticleService.getArticleNotes(mArticleId, new CallBack<CorrectNoteOutputDTO>() {
            @Override
            public void onSuccess(CorrectNoteOutputDTO notes) {
                // A missing notes object is handled like empty strokes. A null getNotes also
                // counts as empty in the check below.
                String strokes = notes == null ? "" : notes.getNotes();
                if (TextUtils.isEmpty(strokes)) {
                    // This is a static call, so the setting belongs to the class rather than to
                    // this screen.
                    TextViewAdaptationUtil.setIsNewVersion(true);
                } else {
                    // Version 0 turns the flag off and version 1 turns it on. Version 2 or above
                    // also turns it on, then is stopped by the next check.
                    TextViewAdaptationUtil.setIsNewVersion(notes.getNotesVersion() > 0);
                    if (notes.getNotesVersion() > 1) {
                        // Strokes above version 1 are not drawn. The content is not shown either,
                        // because the method returns before the view update.
                        DialogManager.showSimpleTipDialog("提示", "笔迹版本高,无法显示,请更新应用");
                        return;
                    }
                }
                if (mView != null) {
                    mView.updateArticleContent(getContent());
                    // strokes is null here when the notes held null strokes, so it is normalised
                    // to an empty string.
                    mView.restoreToImage(strokes == null ? "" : strokes);
                }
            }

            @Override
            public void onFail(int code, String msg, String httpMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, httpMsg);
            }
        });
    }

    @Override
    public void loadTaskDetail() {
        // If neither the extra nor a loaded article supplies an id, the empty or null extra value
        // is sent as is.
        TaskService.getTheTaskDetail(getTaskId(), new CallBack<StudentWorkEntity>() {
            @Override
            public void onSuccess(StudentWorkEntity result) {
                if (result != null && mView != null) {
                    mView.taskDetailLoadSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String msg, String httpMsg) {
                AppUtils.showToast(String.valueOf(code), msg, null, httpMsg);
            }
        });
    }

    public boolean isUnRevise() {
        return isUnRevise;
    }

    public String getAritcleId() {
        return mArticleId;
    }

    /**
     * The task id from the extras, else the article's own.
     */
    public String getTaskId() {
        // Example: an empty extra with a loaded article whose task is "t1" gives "t1". An empty
        // extra before the article loads gives the empty extra back.
        return !TextUtils.isEmpty(mTaskId) || mArticle == null ? mTaskId : mArticle.getTaskId();
    }

    public int getArticleType() {
        return mArticle == null ? 0 : mArticle.getArticleType();
    }

    public String getOriginalId() {
        return mArticle == null ? "" : mArticle.getOriginalId();
    }

    public String getOriginalName() {
        return mArticle == null ? "" : mArticle.getOriginalName();
    }

    public String getContent() {
        return mArticle == null ? "" : mArticle.getContent();
    }
}
