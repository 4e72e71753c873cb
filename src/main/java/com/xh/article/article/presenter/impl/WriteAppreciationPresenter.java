/*
 * Drives a screen where the user writes an appreciation of an original article, either freely or
 * for a task. A constructor takes ids from an Intent or a StudentWorkEntity from a Bundle.
 * initData then loads the original, then either the server article (when an article id exists) or
 * a local draft, then the task. Shared fields are filled by asynchronous callbacks, so saveLocal,
 * publishArticle and saveMark quietly return until the original has arrived. Publishing checks the
 * word count, saves the draft, sends a request built from the draft or from the loaded article,
 * and on success deletes the draft, posts EventBus messages and closes the activity.
 */
package com.xh.article.article.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xh.article.article.bean.ArticleDraftEntiy;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.model.IWriteAppreciationModel;
import com.xh.article.article.model.impl.WriteAppreciationModel;
import com.xh.article.article.presenter.IWriteAppreciationPresenter;
import com.xh.article.article.presenter.IWritePresenter;
import com.xh.article.article.ui.IWriteAppreciationView;
import com.xh.article.article.ui.IWriteView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.MarkEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.article.greendao.ArticleDraftEntiyDao;
import com.xh.article.greendao.ColumnArticleEntityDao;
import com.xh.article.greendao.StudentWorkEntityDao;
import com.xh.common.constants.MarkStyle;
import com.xh.common.constants.WriteLengthConfig;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.http.requests.TaskService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;

import org.greenrobot.eventbus.EventBus;

public class WriteAppreciationPresenter extends XhBasePresenter<IWriteAppreciationView> implements IWriteAppreciationPresenter, IWritePresenter {
    private static final String TAG = "WriteAppreciationPresen";

    /**
     * Empty or null means draft mode: isDraft, saveLocal and publishArticle all branch on
     * TextUtils.isEmpty of this id.
     */
    private String mArticleId;//文章的ID
    /**
     * Gates saveServer; saveLocal resets it to false after writing the draft.
     */
    private boolean isEdited = false;//文章是否编辑过

    private IWriteAppreciationModel mModel;

    private ArticleEntity articleEntity;//赏读文章
    private ColumnArticleEntity columnArticleEntity;//原文
    private ArticleDraftEntiy mDraftEntiy;//草稿

    private String mTaskId;//任务ID

    private String mOriginalId;//原文id

    private StudentWorkEntity workEntity;

    private WriteLengthConfig mLengthConfig;

    /**
     * True only when the Intent extra "modify" equals 1.
     */
    private boolean mModify;//是否修改文章


    /**
     * getStringExtra returns null for an absent extra, so a missing "id" leaves mArticleId null,
     * which TextUtils.isEmpty treats the same as empty (draft mode).
     */
    public WriteAppreciationPresenter(Intent intent) {
        mArticleId = "";
        mModel = new WriteAppreciationModel();
        mArticleId = intent.getStringExtra("id");
        mOriginalId = intent.getStringExtra("originalId");
        mTaskId = intent.getStringExtra("taskId");
        mModify = intent.getIntExtra("modify", 0) == 1;
    }

    /**
     * The bundle must carry a non-null "Entity", or getOriginalId throws; the task id is the work
     * entity's own id, and mArticleId stays "" so this path is always draft mode.
     */
    public WriteAppreciationPresenter(Bundle bundle) {
        mArticleId = "";
        mModel = new WriteAppreciationModel();
        workEntity = (StudentWorkEntity) bundle.getSerializable("Entity");
        mOriginalId = workEntity.getOriginalId();
        mTaskId = workEntity.getId();
    }

    @Override
    public boolean shouldRememberTime(boolean counting) {
        // Writing time is remembered only outside a task, and only when counting is true.
        return TextUtils.isEmpty(mTaskId) && counting;
    }


    /**
     * Created once on first use, so the student flag is read only at that moment.
     */
    public WriteLengthConfig getLengthConfig() {
        if (mLengthConfig == null) {
            mLengthConfig = new WriteLengthConfig(UserInfoUtil.isStudent(), 1);
        }
        return mLengthConfig;
    }

    public StudentWorkEntity getWorkEntity() {
        return workEntity;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    /**
     * On failure articleEntity stays null, which later makes publishArticle and saveServer return
     * without sending anything.
     */
    private void getArticleDetail() {
        ArticleService.getArticleDetail(mArticleId, new CallBack<ArticleEntity>() {

            @Override
            public void onFail(int errorCode, String errorMsg, String detailMsg) {
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, detailMsg);
            }

            @Override
            public void onSuccess(ArticleEntity result) {
                articleEntity = result;
                if (mView != null) {
                    mView.updataInfo(articleEntity);
                }
            }
        });
    }

    //获取原文文章
    private void getOriginalArticle() {
        // Without the original nothing can be written, so on failure an Activity view shows the
        // error and finishes; a view that is not an Activity gets no feedback.
        ArticleService.getNiceArticleDetail(mOriginalId, new CallBack<ColumnArticleEntity>() {


            @Override
            public void onFail(int errorCode, String errorMsg, String detailMsg) {
                if (mView != null) {
                    if (mView instanceof Activity) {
                        AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, detailMsg);
                        ((Activity) mView).finish();
                    }
                }
            }

            @Override
            public void onSuccess(ColumnArticleEntity result) {
                columnArticleEntity = result;
                if (mView != null) {
                    mView.updataInfo(columnArticleEntity);
                }
            }
        });
    }

    @Override
    public void initData() {
        // With no original id only the error dialog is shown; no article, draft or task is loaded.
        if (TextUtils.isEmpty(mOriginalId)) {
            DialogManager.showUploadErrorDialog();
            return;
        }

        // The local cache is tried first by QuestionId; greenDAO's unique() throws if more than
        // one row matches, and returns null when none does, which triggers the server fetch.
        columnArticleEntity = DBUtil.getColumnArticleService()
                .queryBuilder().where(ColumnArticleEntityDao.Properties.QuestionId.eq(mOriginalId)).unique();
        if (columnArticleEntity != null) {
            if (mView != null) {
                mView.updataInfo(columnArticleEntity);
            }
        } else {
            getOriginalArticle();
        }

        // An existing server article is the source of content; otherwise the draft is looked up by
        // original id, task id and current user together, so each user keeps one draft per
        // original and task.
        if (!TextUtils.isEmpty(mArticleId)) {
            getArticleDetail();
        } else {
            //获取草稿
            mDraftEntiy = DBUtil.getArticleDraftService()
                    .queryBuilder()
                    .where(ArticleDraftEntiyDao.Properties.OriginalId.eq(mOriginalId),
                            ArticleDraftEntiyDao.Properties.TaskId.eq(mTaskId),
                            ArticleDraftEntiyDao.Properties.UserId.eq(UserInfoUtil.getId()))
                    .unique();
            if (mDraftEntiy == null) {
                mDraftEntiy = new ArticleDraftEntiy();
                // A fresh draft starts with two ideographic spaces, the usual first-line indent
                // for Chinese text.
                mDraftEntiy.setContent("\u3000\u3000");
            }
            if (mView != null && mView instanceof IWriteView) {
                ((IWriteView) mView).restoreLocalArticle(mDraftEntiy);
            }
        }

        if (!TextUtils.isEmpty(mTaskId)) {
            // Only the Intent constructor leaves workEntity null here; the Bundle path already
            // holds it. The view may still receive null if the database has no row.
            if (workEntity == null) {
                workEntity = DBUtil.getStudentWorkService()
                        .queryBuilder()
                        .where(StudentWorkEntityDao.Properties.UserId.eq(UserInfoUtil.getId()),
                                StudentWorkEntityDao.Properties.Id.eq(mTaskId))
                        .unique();
            }
            if (mView != null) {
                mView.updataTaskInfo(workEntity);
            }
        } else {
            if (mView != null) {
                mView.hideTaskDes();
            }
        }

        if (!TextUtils.isEmpty(mTaskId)) {
            // Runs even when the task was found locally; its result replaces workEntity, which
            // changes what getMin and getMax return.
            getTaskDetail(mTaskId);
        }
    }

    private void getTaskDetail(String taskId) {

        TaskService.getTheTaskDetail(taskId, new CallBack<StudentWorkEntity>() {

            @Override
            public void onFail(int errorCode, String errorMsg, String detailMsg) {

            }

            @Override
            public void onSuccess(StudentWorkEntity result) {
                workEntity = result;
                if (mView != null && mView instanceof IWriteView && workEntity != null) {
                    IWriteView view = ((IWriteView) mView);
                    if (view != null) {
                        // The task's limits go to the view as decimal strings exactly as received,
                        // including 0.
                        view.setWordLimit(workEntity.getMinWords() + "", workEntity.getMaxWords() + "");
                    }
                }

            }
        });
    }


    @Override
    public void publishArticle(final String content, int dispalyRange) {
        if (!validate("", content)) {
            return;
        }
        // Saving first makes mDraftEntiy hold the latest content, because in draft mode the
        // request is built from the draft rather than from the content argument. As auto is false,
        // each publish attempt also adds one minute to the draft's writing time.
        saveLocal(false, columnArticleEntity != null ? columnArticleEntity.getTitle() : "", content);
        //是否是草稿
        ArticleInputRequest request = null;
        if (TextUtils.isEmpty(mArticleId)) {
            if (columnArticleEntity == null) {
                return;
            }
            // Draft mode: the draft supplies title, content, original, task and writing time; only
            // the appreciation flag and display range are set here.
            request = mDraftEntiy.createInputRequest();
            request.isAppreciation = 1;
            request.displayRange = dispalyRange;
        } else {
            //非草稿
            if (articleEntity == null) {
                return;
            }
            // Edit mode: every field but the new content is copied from the article loaded in
            // getArticleDetail; displayRange is not set on this path.
            request = new ArticleInputRequest();
            request.articleId = mArticleId;
            request.title = articleEntity.getTitle();
            request.content = content;
            request.articleType = articleEntity.getArticleType();
            request.isAppreciation = 1;
            request.taskId = articleEntity.getTaskId();
            request.originalName = articleEntity.getOriginalName();
            request.originalId = articleEntity.getOriginalId();
            request.writingTime = articleEntity.getWritingTime();

        }
        AppUtils.showProgress();
        mModel.saveAndPublishArticle(request, new CallBack<String>() {

            @Override
            public void onFail(int errorCode, String errorMsg, String detailMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, detailMsg);
            }

            @Override
            public void onSuccess(String result) {
                AppUtils.hideProgress();
                // The draft is deleted only after the server accepts the article, so a failed
                // publish keeps the local copy.
                cleanLocal();
                AppUtils.showToast("作文发表成功！");
                EventBus.getDefault().post(new MessageEvent("PUBLISH_SUCCESS"));
                // Task listeners get two events carrying the task id so they can refresh the
                // task's state.
                if (!TextUtils.isEmpty(mTaskId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskId", mTaskId);
                    EventBus.getDefault().post(new MessageEvent(bundle, "SUBMIT_TASK_ARTILCE"));
                    EventBus.getDefault().post(new MessageEvent(bundle, "TASK_SAVED"));
                }
                if (mView != null) {
                    mView.onPublishSuccess();
                }
                AppUtils.killCurrentActivity();
            }
        });
    }

    //保存读书笔记
    @Override
    public void saveMark(String markContent, String markIdea, MarkStyle style, int startIndex, int endIndex) {

        // Marks are tied to the original by its question id, so nothing is saved before the
        // original has loaded.
        if (columnArticleEntity == null) {
            return;
        }

        //保存到服务端
        MarkEntity markEntity = new MarkEntity();
        markEntity.setContent(markContent);
        markEntity.setIdea(markIdea);
        markEntity.setMarkStyle(style.getStypeValue());
        markEntity.setStartIndex(startIndex);
        markEntity.setEndIndex(endIndex);
        markEntity.setResourcesId(columnArticleEntity.getQuestionId());
        markEntity.setResourcesTitle(columnArticleEntity.getTitle());
        mModel.saveMark(markEntity, new CallBack<String>() {

            @Override
            public void onFail(int errorCode, String errorMsg, String detailMsg) {
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, detailMsg);
            }

            @Override
            public void onSuccess(String result) {
                AppUtils.showToast("保存成功");
            }
        });
    }

    @Override
    public boolean checkWrite() {
        return (columnArticleEntity != null && columnArticleEntity.getQuestionUserType() == 110);
    }

    @Override
    public boolean validate(String title, String content) {

        boolean valid = true;
        //字数校验
        int length = CommonUtil.getCharLength(content);

        int min = getMin();
        if (length < min) {
            valid = false;
            AppUtils.showToast(
                    "字数要求最低" + getMin() + "字，畅所欲言后上交"
            );
        }

        return valid;
    }

    @Override
    public void saveLocal(boolean auto, String title, String content) {
        if (!TextUtils.isEmpty(mArticleId)) {
            XHLog.e(TAG, "文章已保存在服务端,本地不保存:" + mArticleId);
            return;
        }
        if (null == mDraftEntiy) {
            mDraftEntiy = new ArticleDraftEntiy();
        }
        if (columnArticleEntity == null) {
            return;
        }
        // The title argument is replaced by the original's title, so callers cannot set their own.
        title = columnArticleEntity.getTitle();
        mDraftEntiy.setTitle(title);
        mDraftEntiy.setContent(content);
        if (columnArticleEntity != null) {
            mDraftEntiy.setOriginalId(columnArticleEntity.getQuestionId());
            mDraftEntiy.setOriginalName(columnArticleEntity.getTitle());
        }


        mDraftEntiy.setArticleType(1);
        mDraftEntiy.setTaskId(mTaskId);
        mDraftEntiy.setUserId(UserInfoUtil.getId());
        // Manual saves (auto false) add 60000 ms to the draft's writing time; autosaves leave it
        // unchanged.
        if (!auto) {
            mDraftEntiy.setWritingTime(mDraftEntiy.getWritingTime() + 60000L);
        }

        isEdited = false;
        // Inserts the draft on first save and updates the same row afterwards, so repeated saves
        // do not create duplicates.
        DBUtil.getArticleDraftService().insertOrUpdate(mDraftEntiy);

        XHLog.d(TAG, "saveLocal" + Thread.currentThread().getName());
    }

    @Override
    public void saveServer(String title, String content) {
        if (!isEdited) {
            return;
        }
        if (articleEntity == null) {
            return;
        }
        ArticleInputRequest request = new ArticleInputRequest();
        request.articleId = articleEntity.getId();
        request.title = title;
        request.content = content;
        request.taskId = articleEntity.getTaskId();
        request.articleType = 1;
        request.originalId = articleEntity.getOriginalId();
        request.originalName = articleEntity.getOriginalName();
        request.writingTime = articleEntity.getWritingTime();
        mModel.saveServer(request, new CallBack<String>() {

            @Override
            public void onFail(int errorCode, String errorMsg, String detailMsg) {

            }

            @Override
            public void onSuccess(String result) {
            }
        });
    }

    @Override
    public void close() {
        if (mView == null) {
            return;
        }

        String originContent = mView.getOriginContent();
        String currentContent = mView.getCurrentContent();
        // 没编辑过直接杀死
        if (originContent != null && originContent.equals(currentContent)) {
            mView.killMySelf();
            return;
        }

        if (mView != null && mView instanceof IWriteView) {
            ((IWriteView) mView).showCancleDialog();
        }
    }


    public String getArticleId() {
        return mArticleId;
    }

    @Override
    public boolean isDraft() {
        return TextUtils.isEmpty(mArticleId);
    }

    @Override
    public void cleanLocal() {
        try {
            if (mDraftEntiy != null) {
                DBUtil.getArticleDraftService().delete(mDraftEntiy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A task minimum of 0 means "no task limit": with minWords 0 the config minimum is used, with
     * minWords 400 the result is 400.
     */
    public int getMin() {
        if (workEntity != null) {
            return workEntity.getMinWords() == 0 ? getLengthConfig().getMinLength() : workEntity.getMinWords();
        } else {
            return getLengthConfig().getMinLength();
        }
    }

    /**
     * Same rule as getMin: a task maximum of 0 falls back to the config maximum.
     */
    public int getMax() {
        if (workEntity != null) {
            return workEntity.getMaxWords() == 0 ? getLengthConfig().getMaxLength() : workEntity.getMaxWords();
        } else {
            return getLengthConfig().getMaxLength();
        }

    }

    /**
     * A plain heuristic: any text containing both '<' and '>' counts, so "a<b>c" is true while "1
     * < 2" is false.
     */
    public boolean isRichText(final String articleContent) {
        if (!TextUtils.isEmpty(articleContent) && articleContent.contains("<") && articleContent.contains(">")) {
            return true;
        }
        return false;
    }

    public boolean isModify() {
        return mModify;
    }
}
