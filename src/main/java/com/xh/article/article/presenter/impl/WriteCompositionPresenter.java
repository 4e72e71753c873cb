/*
 * Runs a screen for writing a composition that responds to an original article. It loads the
 * original article, then either the article already saved on the server or a local draft. It also
 * enforces word limits, saves drafts to a local database and publishes through a model. The
 * constructors take the original, task and article ids from an Intent or from a serialized work
 * entity. initData must run first, because getOriginalArticle fills columnArticleEntity, which
 * validate and publishArticle read. An empty mArticleId selects the local-draft path; a non-empty
 * one loads articleEntity, and local saves are then skipped.
 */
package com.xh.article.article.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xh.article.article.bean.ArticleDraftEntiy;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.help.ColumnArticleHelper;
import com.xh.article.article.model.IWriteAppreciationModel;
import com.xh.article.article.model.impl.WriteAppreciationModel;
import com.xh.article.article.presenter.IWriteCompositionPresenter;
import com.xh.article.article.presenter.IWritePresenter;
import com.xh.article.article.ui.IWriteCompositionView;
import com.xh.article.article.ui.IWriteView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.MarkEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.article.greendao.ArticleDraftEntiyDao;
import com.xh.common.base.XHApplication;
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
import com.xh.view.ToastUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 作文发表presenter
 */
public class WriteCompositionPresenter extends XhBasePresenter<IWriteCompositionView> implements IWriteCompositionPresenter, IWritePresenter {
    private static final String TAG = "WriteCompositionPresent";
    /**
     * Server copy of an already-saved article, filled by getArticleDetail only when mArticleId is
     * set; saveServer and the edit branch of publishArticle return early while it is null.
     */
    private ArticleEntity articleEntity;
    /**
     * The original article, set when getOriginalArticle succeeds; its sub-type decides whether a
     * title is required, and for normal compositions its title replaces the user's.
     */
    private ColumnArticleEntity columnArticleEntity;
    /**
     * Local draft row matched by original id, task id and user id; it is loaded or created only on
     * the draft path.
     */
    private ArticleDraftEntiy mDraftEntiy;
    /**
     * Empty means the work exists only as a local draft (see isDraft); the Bundle constructor
     * never sets it, so that path always works on a draft.
     */
    private String mArticleId = "";
    /**
     * Starts empty so that getOriginalArticle can tell whether the Bundle constructor already
     * supplied a title.
     */
    private String title = "";
    /**
     * Set by the view through setEdited and cleared by saveLocal; saveServer sends nothing while
     * it is false.
     */
    private boolean isEdited = false;
    private IWriteAppreciationModel mModel = new WriteAppreciationModel();
    private String mOriginalId;
    private String mTaskId;
    /**
     * Task details whose non-zero min/max word counts override the length config; set by the
     * Bundle constructor or replaced by getTaskDetail.
     */
    private StudentWorkEntity workEntity;
    private WriteLengthConfig mLengthConfig;

    /**
     * Each extra may be missing; a null id is treated as empty by initData, saveLocal and isDraft.
     */
    public WriteCompositionPresenter(Intent intent) {
        mArticleId = intent.getStringExtra("id");
        mOriginalId = intent.getStringExtra("originalId");
        mTaskId = intent.getStringExtra("taskId");
        mLengthConfig = new WriteLengthConfig(UserInfoUtil.isStudent(), 3);
    }

    /**
     * The Bundle must carry a StudentWorkEntity under "Entity", since its original id, task id and
     * name are read straight away.
     */
    public WriteCompositionPresenter(Bundle bundle) {
        mLengthConfig = new WriteLengthConfig(UserInfoUtil.isStudent(), 3);
        workEntity = (StudentWorkEntity) bundle.getSerializable("Entity");
        mOriginalId = workEntity.getOriginalId();
        mTaskId = workEntity.getId();
        title = workEntity.getOriginalName();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void initData() {
        // Without an original id nothing can load, so an error dialog is shown instead. The task
        // request runs alongside the original-article request, so their callbacks may arrive in
        // either order.
        if (!TextUtils.isEmpty(mOriginalId)) {
            getOriginalArticle();
            if (!TextUtils.isEmpty(mTaskId)) {
                getTaskDetail(mTaskId);
            }
        } else {
            DialogManager.showUploadErrorDialog();
        }
    }

    private void getTaskDetail(String taskId) {
        TaskService.getTheTaskDetail(taskId, new CallBack<StudentWorkEntity>() {
            @Override
            public void onSuccess(StudentWorkEntity result) {
                workEntity = result;
                // workEntity is replaced even by a null result, and getMin/getMax then fall back
                // to the length config; the limits reach the view only if it implements
                // IWriteView.
                if (mView != null && mView instanceof IWriteView && workEntity != null) {
                    ((IWriteView) mView).setWordLimit("" + workEntity.getMinWords(), "" + workEntity.getMaxWords());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorDisplay) {

            }
        });
    }

    public StudentWorkEntity getWorkEntity() {
        return workEntity;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public WriteLengthConfig getLengthConfig() {
        // Fallback only, because both constructors already build the config.
        if (mLengthConfig == null) {
            mLengthConfig = new WriteLengthConfig(UserInfoUtil.isStudent(), 3);
        }
        return mLengthConfig;
    }

    /**
     * Called from getOriginalArticle's success only when mArticleId is set, so the view receives
     * the original first and the saved article second; progress is hidden in both callbacks.
     */
    public void getArticleDetail() {
        AppUtils.showProgress();
        ArticleService.getArticleDetail(mArticleId, new CallBack<ArticleEntity>() {


            @Override
            public void onSuccess(ArticleEntity result) {
                AppUtils.hideProgress();
                articleEntity = result;
                if (mView != null) {
                    mView.updataInfo(articleEntity);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorDisplay) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorDisplay);
            }
        });
    }

    /**
     * 获取原文详情
     */
    private void getOriginalArticle() {
        AppUtils.showProgress();
        ArticleService.getNiceArticleDetail(mOriginalId, new CallBack<ColumnArticleEntity>() {

            @Override
            public void onSuccess(ColumnArticleEntity result) {
                AppUtils.hideProgress();
                columnArticleEntity = result;
                // A title given by the Bundle constructor is kept; only an empty title is filled
                // from the original.
                if (TextUtils.isEmpty(title)) {
                    title = columnArticleEntity.getTitle();
                }
                if (mView != null) {
                    mView.updataInfo(columnArticleEntity);
                }
                // A set article id means an existing server article is being edited; otherwise the
                // draft for this original, task and user is looked up.
                if (!TextUtils.isEmpty(mArticleId)) {
                    getArticleDetail();
                } else {
                    mDraftEntiy = DBUtil.getArticleDraftService().queryBuilder().where(
                            ArticleDraftEntiyDao.Properties.OriginalId.eq(mOriginalId),
                            ArticleDraftEntiyDao.Properties.TaskId.eq(mTaskId),
                            ArticleDraftEntiyDao.Properties.UserId.eq(UserInfoUtil.getId())
                    ).unique();
                    // On a first visit a new draft is seeded with the ids, a default original name
                    // and placeholder content, and stored at once, so the view always gets a draft
                    // to restore.
                    if (mDraftEntiy == null) {
                        mDraftEntiy = new ArticleDraftEntiy();
                        mDraftEntiy.setArticleType(3);
                        mDraftEntiy.setOriginalId(mOriginalId);
                        mDraftEntiy.setOriginalName("原文");
                        mDraftEntiy.setContent("　　");//默认
                        mDraftEntiy.setTaskId(mTaskId);
                        mDraftEntiy.setUserId(UserInfoUtil.getId());
                        XHLog.d("mDraftEntiy", mDraftEntiy.toString());
                        DBUtil.getArticleDraftService().insertOrUpdate(mDraftEntiy);
                    }
                    if (mView instanceof IWriteView) {
                        ((IWriteView) mView).restoreLocalArticle(mDraftEntiy);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorDisplay) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorDisplay);
                // The screen is closed on failure because validate, publishing and marking all
                // depend on the original article.
                AppUtils.killCurrentActivity();
            }
        });

    }

    @Override
    public boolean validate(String title, String content) {
        // A title is required only when the original's sub-type is not a normal composition;
        // publishArticle supplies the title for normal ones before calling here.
        if (!ColumnArticleHelper.isCompositionNormal(columnArticleEntity.getQuestionSubType())) {
            if (TextUtils.isEmpty(title)) {
                AppUtils.showToast("文章标题内容不能为空，请输入标题内容。");
                return false;
            }
        }
        // Length is measured by CommonUtil.getCharLength and bounds are inclusive: with min 300
        // and max 800, lengths 300 and 800 pass, while 299 and 801 are rejected with a toast.
        int length = CommonUtil.getCharLength(content);
        if (length < getMin()) {
            AppUtils.showToast("文章内容不能少于" + getMin() + "字");
            return false;
        }
        if (length > getMax()) {
            AppUtils.showToast("文章内容不应多于" + getMax() + "字");
            return false;
        }
        return true;
    }

    @Override
    public void saveLocal(boolean isAutoSave, String title, String content) {
        // Articles saved on the server are never written to the local draft table.
        if (!TextUtils.isEmpty(mArticleId)) {
            XHLog.e(TAG, "文章已保存在服务端,本地不保存:" + mArticleId);
            return;
        }
        // Creates an entity if a save happens before the draft lookup has run, for example before
        // the original article arrives.
        if (mDraftEntiy == null) {
            mDraftEntiy = new ArticleDraftEntiy();
        }

        mDraftEntiy.setTitle(title);
        mDraftEntiy.setContent(content);
        // Once the original is loaded, its question id and title overwrite the draft's original
        // fields.
        if (columnArticleEntity != null) {
            mDraftEntiy.setOriginalId(columnArticleEntity.getQuestionId());
            mDraftEntiy.setOriginalName(columnArticleEntity.getTitle());
        }

        mDraftEntiy.setArticleType(3);
        mDraftEntiy.setTaskId(mTaskId);
        mDraftEntiy.setUserId(UserInfoUtil.getId());
        // Each manual save adds 60000 ms to the stored writing time, and autosaves leave it alone;
        // a draft at 120000 becomes 180000 after one manual save.
        if (!isAutoSave) {
            mDraftEntiy.setWritingTime(mDraftEntiy.getWritingTime() + 60000L);

        }
        // Clearing the flag here means a saveServer call straight after a local save sends
        // nothing.
        isEdited = false;
        DBUtil.getArticleDraftService().insertOrUpdate(mDraftEntiy);
    }

    @Override
    public void saveServer(String title, String content) {
        // Only edited, server-saved articles are sent; ids, task and writing time come from
        // articleEntity, and the call's result is not used.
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
        request.articleType = 3;
        request.originalId = articleEntity.getOriginalId();
        request.originalName = articleEntity.getOriginalName();
        request.writingTime = articleEntity.getWritingTime();
        mModel.saveServer(request, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorDisplay) {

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
        // Equal content means nothing changed, so the screen closes without asking; a null current
        // content goes to the dialog branch.
        if (currentContent != null && currentContent.equals(originContent)) {
            mView.killMySelf();
        } else if (mView != null && mView instanceof IWriteView) {
            ((IWriteView) mView).showCancleDialog();
        }

    }

    @Override
    public void publishArticle(int displayRange, String title, String content) {
        ArticleInputRequest request;
        // For normal compositions the original's title replaces the user's title, so validate
        // never rejects them for an empty title.
        if (ColumnArticleHelper.isCompositionNormal(columnArticleEntity.getQuestionSubType())) {
            title = columnArticleEntity.getTitle();
        }
        if (!validate(title, content)) {
            return;
        }
        // Counts as a manual save before the request is built; on the server-article path
        // saveLocal returns at once.
        saveLocal(false, title, content);
        // The draft path builds the request from mDraftEntiy with the chosen displayRange. The
        // edit path copies metadata from articleEntity and keeps its existing display range, not
        // the argument.
        if (TextUtils.isEmpty(mArticleId)) {
            request = mDraftEntiy.createInputRequest();
            request.displayRange = displayRange;
        } else {
            if (articleEntity == null) {
                return;
            }
            request = new ArticleInputRequest();
            request.articleId = mArticleId;
            request.title = title;
            request.content = content;
            request.displayRange = articleEntity.getDisplayRange();
            request.articleType = articleEntity.getArticleType();
            request.writingTime = articleEntity.getWritingTime();
            request.originalId = articleEntity.getOriginalId();
            request.originalName = articleEntity.getOriginalName();
            request.taskId = articleEntity.getTaskId();
            request.isAppreciation = 0;
        }
        AppUtils.showProgress();
        mModel.saveAndPublishArticle(request, new CallBack<String>() {

            @Override
            public void onSuccess(String result) {
                AppUtils.hideProgress();
                // On success the local draft is deleted. A task-linked article also posts its
                // taskId under two event names. PUBLISH_SUCCESS is posted in every case before the
                // activity closes.
                cleanLocal();
                Bundle bundle;
                if (!TextUtils.isEmpty(mTaskId)) {
                    ToastUtil.showShort(XHApplication.getXHApplication(), "作文发表成功");
                    bundle = new Bundle();
                    bundle.putString("taskId", mTaskId);
                    EventBus.getDefault().post(new MessageEvent(bundle, "TASK_PUBLISHED"));
                    EventBus.getDefault().post(new MessageEvent(bundle, "SUBMIT_TASK_ARTILCE"));
                }
                EventBus.getDefault().post(new MessageEvent("PUBLISH_SUCCESS"));
                AppUtils.killCurrentActivity();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorDisplay) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorDisplay);
            }
        });
    }

    @Override
    public void saveMark(String content, String idea, MarkStyle style, int start, int end) {
        // Marks need the original's question id and title, so nothing is saved until the original
        // article has loaded.
        if (columnArticleEntity == null) {
            return;
        }
        MarkEntity entity = new MarkEntity();
        entity.setContent(content);
        entity.setIdea(idea);
        entity.setMarkStyle(style.getStypeValue());
        entity.setStartIndex(start);
        entity.setEndIndex(end);
        entity.setResourcesId(columnArticleEntity.getQuestionId());
        entity.setResourcesTitle(columnArticleEntity.getTitle());
        mModel.saveMark(entity, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                AppUtils.showToast("保存成功");
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorDisplay) {
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorDisplay);
            }
        });

    }

    @Override
    public void cleanLocal() {
        // Deletion errors are caught and printed so that the publish success flow still posts its
        // events and closes.
        try {
            if (mDraftEntiy != null)
                DBUtil.getArticleDraftService().delete(mDraftEntiy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getArticleId() {
        return mArticleId;
    }

    @Override
    public boolean isDraft() {
        // True while no server article id exists, including for every instance made from a Bundle.
        return TextUtils.isEmpty(mArticleId);
    }

    public int getMin() {
        if (workEntity != null) {
            // A non-zero task value wins: minWords 400 gives 400, while minWords 0 gives the
            // config's minimum; getMax follows the same rule.
            return workEntity.getMinWords() == 0 ? getLengthConfig().getMinLength() : workEntity.getMinWords();
        }
        return getLengthConfig().getMinLength();
    }

    public int getMax() {
        if (workEntity != null) {
            return workEntity.getMaxWords() == 0 ? getLengthConfig().getMaxLength() : workEntity.getMaxWords();
        }
        return getLengthConfig().getMaxLength();
    }

    public boolean isRichText(String text) {
        // Any text containing both '<' and '>' counts, in either order: "a < b > c" is true, "<b"
        // is false, and null or empty text is false.
        if ((!TextUtils.isEmpty(text)) && (text.contains("<") && text.contains(">"))) {
            return true;
        } else {
            return false;
        }
    }

}
