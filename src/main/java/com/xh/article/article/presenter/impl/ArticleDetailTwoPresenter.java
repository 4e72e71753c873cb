/*
 * Presenter for an article detail and correction screen. It loads an article from the local
 * database and then from the server, counts a first read locally, and reacts to praise, collect,
 * shield, rewrite and report actions. It also fetches handwritten correction notes, tracks a
 * working score, and uploads correction results. Most methods share `articleEntity`, `mArticleId`,
 * `mScore`, `mAddTimes`, `disPlayRange` and `notesPermission`. `initData` must run before
 * `initView`. `notesPermission(...)` must run before `getArticleNotes`. Many methods read
 * `articleEntity` directly, so they assume `getArticleDetail` has already filled it.
 */
package com.xh.article.article.presenter.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.ArticleStatusInfo;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.article.bean.ReadHistory;
import com.xh.article.article.model.IArticleDetailTwoModel;
import com.xh.article.article.model.impl.ArticleDetailTwoModel;
import com.xh.article.article.model.impl.NiceArticleDetailModel;
import com.xh.article.article.presenter.IArticleDetailTwoPresenter;
import com.xh.article.article.ui.IArticleDetailTwoView;
import com.xh.article.bean.MarkEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.UserInfo;
import com.xh.article.bean.request.CorrectArticleInputDTO;
import com.xh.article.bean.response.CorrectNoteOutputDTO;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.ReadHistoryDao;
import com.xh.article.main.model.impl.MineStudentModel;
import com.xh.article.mission.ui.impl.TaskDetailStudentActivity;
import com.xh.article.net.ArticleApi;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.Constants;
import com.xh.common.constants.MarkStyle;
import com.xh.common.constants.NotesPermission;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.http.requests.CollectService;
import com.xh.common.http.requests.CommentService;
import com.xh.common.http.requests.TaskService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.tingsd.commoncore.base.BasePresenter;
import com.xh.tingsd.commonui.popup.SelectPopItem;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound to an `IArticleDetailTwoView` through `BasePresenter`'s `mView`. The view may be absent
 * when an async callback arrives, so most callbacks check `mView` before touching it.
 */
public class ArticleDetailTwoPresenter extends BasePresenter<IArticleDetailTwoView> implements IArticleDetailTwoPresenter {

    private static final String TAG = "ArticleDetailTwoPresent";

    /**
     * Holds the cached database row from `initView` at first. `getArticleDetail` then replaces it
     * with the server copy. It stays null until one of these succeeds.
     */
    private ArticleEntity articleEntity;
    /**
     * Id of the article on screen. `setArticleId` and `getNextWorkId` can switch it to another id
     * during prev/next navigation.
     */
    private String mArticleId;
    private String mTaskId;
    private int mArticleType;
    private boolean isFromTask;
    private boolean isDone;
    private IArticleDetailTwoModel mModel;
    /**
     * Working score. It is seeded from the article's score after loading and changed by the
     * `setScore*` methods. `saveCorrectResult` uploads it, and `checkShouldDialog` compares it
     * with the article's own score to detect unsaved changes.
     */
    private int mScore;
    /**
     * Input-box count for the notes. It is restored from the fetched notes' `getInputBoxTimes` and
     * uploaded with both correction saves and note saves.
     */
    private int mAddTimes;
    /**
     * Display range sent with the correction result. `checkShouldDialog` compares it with the
     * article's `getDisplayRange`.
     */
    private int disPlayRange = 0;
    /**
     * Last notes fetched from the server. `checkShouldDialog` uses them as the baseline for
     * input-box count and note text.
     */
    private CorrectNoteOutputDTO mNotes;
    /**
     * Read only by `doShield`. A non-null value there is deleted from the local correction-input
     * store.
     */
    private CorrectArticleInputDTO correctArticleInputDTO;
    /**
     * Set through `notesPermission(...)`. `getArticleNotes` switches on it and `isNeedNotes` calls
     * methods on it, so it must be set before either runs.
     */
    private NotesPermission notesPermission;
    /**
     * Simple class names of previous screens that make `isNeedNotes` return true. The list is
     * built on the first call that reaches that check.
     */
    private ArrayList<String> specialActivity;
    /**
     * Ordered article ids used for prev/next navigation. `initData` may replace it with null when
     * the extra is missing, which is why `getNextWorkId` checks for null as well as empty.
     */
    private ArrayList<String> idList = new ArrayList<>();
    /**
     * Collect status codes stored on the article. `getCollectStatus` treats only 1 as collected,
     * and `checkCollectStatus` maps a missing or 0 status to 2.
     */
    private static int ARTICLE_COLLECTED = 1;
    private static int ARTICLE_UNCOLLECTED = 2;
    /**
     * Refreshed by `checkCollectStatus` and read when building the report menu entry.
     */
    private boolean articleIsReported = false;
    /**
     * Derived by `initArticleTitle` after the server load. It is sent along with reports and saved
     * marks.
     */
    private String articleTitle = "";
    private NiceArticleDetailModel niceArticleDetailModel;


    /**
     * Both models are created up front. `mModel` handles correction and note saves, and
     * `niceArticleDetailModel` saves marks.
     */
    public ArticleDetailTwoPresenter() {
        mModel = new ArticleDetailTwoModel();
        this.niceArticleDetailModel = new NiceArticleDetailModel();
    }


    @Override
    public void notesPermission(NotesPermission notesPermission) {
        this.notesPermission = notesPermission;
    }

    @Override
    public void initData(Intent intent) {
        // Reads the launch extras. A missing id leaves `mArticleId` null, and `initView` then
        // shows an error dialog instead of loading.
        mArticleId = intent.getStringExtra("id");
        mTaskId = intent.getStringExtra("KEY_ARTICLE_TASK_ID");
        idList = (ArrayList<String>) intent.getSerializableExtra("KEY_ARTICLE_DETAIL_ID_LIST");
        XHLog.d("xhxqf", "mArticleId=====>" + mArticleId);
        isFromTask = intent.getBooleanExtra("KEY_ARTICLE_DETAIL_FROM_TASK", false);
        isDone = intent.getBooleanExtra("IS_DONE", false);
    }

    @Override
    public void initView() {
        // With no id, nothing can be queried or requested, so the method stops after the error
        // dialog.
        if (TextUtils.isEmpty(mArticleId)) {
            DialogManager.showUploadErrorDialog();
            return;
        }
        // 阅读量计算规则是 一个用户对一篇作文,可以算作一次阅读量,重复阅读不计算阅读量
        // 先判断被阅读的文章是否在阅读历史中
        List<ArticleEntity> listArticle = DBUtil.getArticleEntityService().queryBuilder().where(ArticleEntityDao.Properties.Id.eq(mArticleId)).limit(1).list();
        // Both lookups are by article id and limited to one row. A matching read-history row marks
        // the article as already read on this device.
        List<ReadHistory> historyList = DBUtil.getReadHistoryService().queryBuilder().where(ReadHistoryDao.Properties.Id.eq(mArticleId)).limit(1).list();
        // The read count is bumped only on the local cached copy, and only when both a cached
        // article exists and no history row exists. If there is no cached article, no history row
        // is written either.
        if (CommonUtil.isListEmpty(historyList)) {
            // 不在阅读历史中,需要计算阅读
            if (!CommonUtil.isListEmpty(listArticle)) {
                // 需要先获取到文章信息,然后阅读量加1,再写入数据库
                articleEntity = listArticle.get(0);
                // Example: a cached `readCount` of 5 becomes 6 and a history row is inserted.
                // Later opens find that row and skip the increment.
                articleEntity.setReadCount(articleEntity.getReadCount() + 1);
                DBUtil.getReadHistoryService().insertOrUpdate(new ReadHistory(mArticleId));
            }
        }
        // 数据库存在时,首先获取数据库的信息
        if (!CommonUtil.isListEmpty(listArticle)) {
            // Writes the cached copy back, including any bumped count, so there is an entity to
            // read before the server responds.
            articleEntity = listArticle.get(0);
            DBUtil.getArticleEntityService().insertOrUpdate(articleEntity);
        }
        // Always requests the server copy, even when a cached copy was found.
        getArticleDetail();
    }

    private void getArticleDetail() {
        // On success the server entity replaces `articleEntity` as a whole. It is not written to
        // the database here, so the local read-count change is not carried into it.
        ArticleService.getArticleDetail(mArticleId, new CallBack<ArticleEntity>() {
            @Override
            public void onSuccess(ArticleEntity entity) {
                AppUtils.hideProgress();
                articleEntity = entity;

                mArticleType = articleEntity.getArticleType();
                // When the rating is 0, a score is derived from the level: 2 gives 70, 3 gives 80,
                // 4 gives 90. Any other level keeps the server score. Example: level 3 with rating
                // 0 sets the score to 80, and `mScore` then becomes 80.
                if(articleEntity.getArticleRating()==0){
                    switch (articleEntity.getArticleLevel()){
                        case 2:
                            articleEntity.setScore(70);
                            break;
                        case 3:
                            articleEntity.setScore(80);
                            break;
                        case 4:
                            articleEntity.setScore(90);
                            break;
                    }
                }
                // Seeding `mScore` from the entity makes the two equal until the user scores.
                // `checkShouldDialog` relies on that equality as its baseline.
                mScore = articleEntity.getScore();
                // The title must be derived before `updateView`, which receives it.
                initArticleTitle(articleEntity);
                if (mView != null) {
                    mView.updateView(articleEntity, articleTitle);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                // On failure the view, cast to `Activity`, is closed, since there is no article to
                // show.
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
                if (mView != null) {
                    ((Activity) mView).finish();
                }
            }
        });
    }

    public String getContent() {
        // Returns the literal text "null" rather than null when no article is loaded, so the view
        // always gets a string.
        return articleEntity == null ? "null" : articleEntity.getContent();
    }

    public String getArticleId() {
        return mArticleId;
    }

    public void setArticleId(String articleId) {
        // Empty ids are ignored, so the current id stays in place.
        if (!TextUtils.isEmpty(articleId)) {
            mArticleId = articleId;
        }
    }

    public int getArticleType() {
        return mArticleType;
    }

    public String getTaskId() {
        return mTaskId;
    }

    @Override
    public void articlePraise(final boolean isToPraise) {
        // Only a praise request is sent. Passing false returns at once without any request or view
        // update.
        if (!isToPraise) {
            return;
        }
        ArticleService.articlePraise(articleEntity, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                AppUtils.hideProgress();
                // On success, every cached row with this id gets its praise count raised by one
                // and its status set to 1, and is re-saved. Other lists are then told to refresh,
                // and the view updates its count.
                List<ArticleEntity> listArticle = DBUtil.getArticleEntityService().queryBuilder().where(ArticleEntityDao.Properties.Id.eq(mArticleId)).list();
                if (!CommonUtil.isListEmpty(listArticle)) {
                    for (ArticleEntity entity : listArticle) {
                        int praiseCount = entity.getPraiseCount();
                        if (isToPraise) {
                            praiseCount++;
                            entity.setPraiseStatus(1);
                        } else {
                            praiseCount--;
                            entity.setPraiseStatus(2);
                        }
                        entity.setPraiseCount(praiseCount);
                        DBUtil.getArticleEntityService().insertOrUpdate(entity);
                    }
                }
                notifyRefresh();
                if (mView != null) {
                    mView.updataPraiseCount(isToPraise);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    private void notifyRefresh() {
        // Posts `REFRESH_LIST` with the article id and type. It reads `articleEntity`, so the
        // article must be loaded.
        Bundle extra = new Bundle();
        extra.putString("article_id", mArticleId);
        extra.putInt("article_type", articleEntity.getArticleType());
        MessageEvent event = new MessageEvent(extra, "REFRESH_LIST");
        EventBus.getDefault().post(event);
    }

    private void setCollectStatus(int isCollected) {
        // Does nothing before an article is loaded. Otherwise it stores the status and persists
        // the whole entity.
        if (articleEntity != null) {
            articleEntity.setCollectStatus(isCollected);
            DBUtil.getArticleEntityService().insertOrUpdate(articleEntity);
        }
    }


    @Override
    public void checkCollectStatus(final View popOwnerView) {
        // Fetches collect and report status before opening the "more" popup, so the popup reflects
        // fresh server state.
        autoRequest(ArticleApi.articleStatus(mArticleId), new Consumer<ArticleStatusInfo>() {
            @Override
            public void accept(ArticleStatusInfo articleStatusInfo) throws Exception {
                Integer collectStatus = articleStatusInfo.getCollectStatus();
                // A null or 0 collect status is normalised to 2, the uncollected code, before it
                // is stored on the article.
                if (collectStatus == null || collectStatus == 0) {
                    collectStatus = 2;
                }

                setCollectStatus(collectStatus);
                Integer reportStatus = articleStatusInfo.getReportStatus();
                // Any non-null, non-zero report status counts as reported.
                if (reportStatus == null || reportStatus == 0) {
                    articleIsReported = false;
                } else {
                    articleIsReported = true;
                }

                if (mView != null) {
                    mView.showMorePop(popOwnerView);
                }
            }
        });


    }

    @Override
    public boolean canShieldArticle() {
        // Requires a teacher viewer, an author with `userType` 1, a viewer who is not the author,
        // and a shared class. It reads `articleEntity` before `checkClazzRelationship` does its
        // own null check, so the article must already be loaded.
        return CommonUtil.isTeacher() && 1 == articleEntity.getUserType() && UserInfoUtil.getId() != articleEntity.getUserId() && checkClazzRelationship();
    }

    /**
     * 判断当前老师所在班级与这篇作文所属班级是否有关联
     */
    private boolean checkClazzRelationship() {

        // 获取当前老师所在的所有班级
        String classList = UserInfoUtil.getClassId();
        // The viewer's class ids come as one comma-joined string, for example "c1,c2" splits into
        // two ids.
        String[] classArray = classList.split(",");
        if (articleEntity == null) {
            return false;
        }
        // 获取当前作文来源的班级
        String from = articleEntity.getClassId();
        // A null article class id becomes an empty string. Its split yields a single empty entry,
        // which the emptiness check in the loop never accepts.
        from = from == null ? "" : from;
        // 如果当前老师的所在班级列表涵盖了传进来的作文班级，那么就可以认为,该老师和当前的文章所属班级有关联。
        List<String> fromIds = Arrays.asList(from.split(","));
        // Example: viewer classes "c1,c2" and article classes "c2,c9" return true when c2 is
        // reached. "c1" against "c10" returns false because whole ids are compared.
        for (String clazzId : classArray) {
            // This is an exact match on split ids; an empty id never matches.
            if (!TextUtils.isEmpty(clazzId) && fromIds.contains(clazzId)) {
                return true;
            }
        }


        return false;
    }

    public boolean getSheildStatus() {
        // Requires a loaded article.
        return articleEntity.isSheilded();
    }

    public boolean getCollectStatus() {
        // True only when the stored status equals 1. A status of 2 or any other value reads as not
        // collected.
        return articleEntity.getCollectStatus() == ARTICLE_COLLECTED;
    }

    @Override
    public void operateArticle(final int operateType) {
        // Dispatches on the operation constants declared near the end of the class. Shielding asks
        // for confirmation first, and the other operations run at once. `REPORT_NO` and unknown
        // codes do nothing.
        if (operateType == SHEILD) {
            DialogManager.showSimpleTipDialog("提示", "屏蔽文章同时消除打分、批注等数据，是否确定要屏蔽？", new SimpleXHDialogListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    super.onPositiveAction(dialog);
                    doShield();
                }
            });

        } else if (operateType == SHEILD_CANCLE) {
            doCancleSheild();
        } else if (operateType == COLLECT) {

            int targetType;
            int articleType = articleEntity.getArticleType();
            // Collect target type comes from the article type: types 1 and 2 map to 5, type 3 maps
            // to 3, and anything else maps to 1. Example: an article of type 2 is collected with
            // target type 5. Uncollecting always passes 1, whatever the type.
            switch (articleType) {
                case 1:
                case 2:
                    targetType = 5;
                    break;
                case 3:
                    targetType = 3;
                    break;
                default:
                    targetType = 1;
            }
            collectResource(targetType, mArticleId);
        } else if (operateType == COLLECT_CANCLE) {
            unCollectResource(1, mArticleId);

        } else if (operateType == REWRITE) {

            redo();

        } else if (operateType == MODIFY) {
            revise();
        } else if (operateType == REPORT) {
            loadArticleReportInfo();
        }
    }

    private void redo() {
        // Sends the shield request with operation code 3. On success it closes the current
        // activity.
        ArticleService.shieldArticle(mArticleId, articleEntity.getUserId(), articleEntity.getArticleType(), 3, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                AppUtils.hideProgress();
                AppUtils.showToast("操作成功");
                AppUtils.killCurrentActivity();

            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    private void doCancleSheild() {
        AppUtils.showProgress("");
        // Sends the shield request with operation code 2. On success it sets the in-memory status
        // to 1, without persisting it, and closes the current activity.
        ArticleService.shieldArticle(mArticleId, articleEntity.getUserId(), articleEntity.getArticleType(), 2, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                AppUtils.hideProgress();
                articleEntity.setStatus(1);
                AppUtils.showToast("操作成功");
                AppUtils.killCurrentActivity();

            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }


    private void doShield() {
        AppUtils.showProgress("");
        // Sends the shield request with operation code 1. On success it broadcasts
        // `SHEILD_ARTICLE` with the id so listening screens can react, drops any held correction
        // input, and closes the current activity.
        ArticleService.shieldArticle(mArticleId, articleEntity.getUserId(), articleEntity.getArticleType(), 1, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                AppUtils.hideProgress();
                AppUtils.showToast("操作成功");
                Bundle extra = new Bundle();
                extra.putString("article_id", articleEntity.getId());
                MessageEvent msg = new MessageEvent(extra, "SHEILD_ARTICLE");
                EventBus.getDefault().post(msg);
                if (correctArticleInputDTO != null) {
                    DBUtil.getCorrectArticleInputService().delete(correctArticleInputDTO);
                }
                AppUtils.killCurrentActivity();

            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    @Deprecated
    private void revise() {
        // Asks the server to mark the correction as modifiable. On success the view is closed.
        ArticleService.correctModify(mArticleId, new CallBack<String>() {

            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    ((Activity) mView).finish();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    /**
     * 判断是够是审核状态
     */
    @Override
    public boolean checkMode() {
        // Reads the global `Constants.checkMode` flag. The comment prompt, back-dialog and rewrite
        // checks all depend on it.
        return Constants.checkMode;
    }

    public int getAddTimes() {
        return mAddTimes;
    }

    public void setAddTimes(int mAddTimes) {
        this.mAddTimes = mAddTimes;
    }

    @Override
    public boolean checkRefrence() {
        // All conditions must hold: the article is loaded, its author's `userType` is not 4, the
        // viewer is a teacher, check mode is off, and the article is released.
        return articleEntity != null && articleEntity.getUserType() != 4  && CommonUtil.isTeacher() && !Constants.checkMode && checkReleaseStatus();
    }

    public boolean checkReleaseStatus() {
        // Uses the entity's `isReleased()`, which is a separate check from the `getReleaseStatus()
        // == 1` test in `isPublic`.
        return articleEntity != null && articleEntity.isReleased();
    }

    public boolean checkShowCommentInput() {
        return articleEntity != null && articleEntity.getUserType() != 4;
    }

    /**
     * 收藏资源
     */
    public void collectResource(int type, final String resourceId) {
        // On success the local status becomes collected and is persisted. A failure leaves the
        // status unchanged.
        CollectService.collectResouce(type, resourceId, new CallBack<String>() {


            @Override
            public void onSuccess(String s) {
                AppUtils.hideProgress();
                setCollectStatus(ARTICLE_COLLECTED);
                AppUtils.showToast("收藏成功");
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    /**
     * 取消收藏文章
     */
    public void unCollectResource(int type, final String resourceId) {
        // On success the local status becomes uncollected, and `KEY_UNCOLLECT` is posted. That
        // event uses the bundle key "articleId", unlike the "article_id" key in the other events
        // here.
        CollectService.unCollectResouce(type, resourceId, new XHRequestCallBack.HttpCallBack<String>() {

            @Override
            public void success(String s) {
                AppUtils.hideProgress();
                setCollectStatus(ARTICLE_UNCOLLECTED);
                Bundle extra = new Bundle();
                extra.putString("articleId", mArticleId);
                MessageEvent msg = new MessageEvent(extra, "KEY_UNCOLLECT");
                EventBus.getDefault().post(msg);
                AppUtils.showToast("取消成功");

            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * 判断文章是否公开
     */
    public boolean isPublic() {
        // Public means the release status equals 1. It is false before an article is loaded.
        return articleEntity != null && articleEntity.getReleaseStatus() == 1;
    }

    @Override
    public void reply(String content, String selectSection, CommentBean commentBean) {
        AppUtils.showProgress("");
        // On success it posts `PRAISE_COM_COUNT_UPDATE` with no bundle, clears the input, and
        // tells the view the upload finished.
        CommentService.reply(content, selectSection, articleEntity, commentBean, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                AppUtils.hideProgress();
                AppUtils.showToast("发表成功");
                EventBus.getDefault().post(new MessageEvent(null, "PRAISE_COM_COUNT_UPDATE"));
                if (mView != null) {
                    mView.resetInput();
                    mView.uploadSuccess();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    @Override
    public void checkWhetherComment() {
        // Silently does nothing before loading. A shielded article gets a toast instead of a
        // request.
        if (articleEntity == null) {
            return;
        }
        if(articleEntity.isSheilded()){
            AppUtils.showToast("无法操作，此作业已被屏蔽/删除");
            return;
        }

        AppUtils.showProgress();
        // The server must accept the comment check before the input dialog opens. On failure only
        // a toast appears.
        CommentService.checkWhetherComment(articleEntity.getId(), articleEntity.getArticleType(), "", new CallBack<String>() {
            @Override
            public void onSuccess(String message) {
                AppUtils.hideProgress();
                if (mView != null) {
                    mView.showInputDialog();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    @Override
    public boolean validateComment(String content) {
        // Students need a length of at least 10 and other users need at least 1. Everyone is
        // capped at 300. Example: a 5-character comment is rejected for a student but passes the
        // minimum for a teacher.
        int numberA = CommonUtil.getCharLength(content);
        if (TextUtils.isEmpty(content) || numberA < 10) {
            if (numberA < 10 && UserInfoUtil.isStudent()) {
                AppUtils.showToast("评论不能少于10个字");
                return false;
            }
            if (numberA < 1 && !UserInfoUtil.isStudent()) {
                AppUtils.showToast("评论不能少于1个字");
                return false;
            }
        }
        // The length is recomputed for the upper bound: 300 passes and 301 is rejected.
        if (CommonUtil.getCharLength(content) > 300) {
            AppUtils.showToast("内容超最多字符数限制啦！请精简内容再发表吧！");
            return false;
        }
        return true;
    }

    @Override
    public String getOriginalId() {
        // Requires a loaded article.
        return articleEntity.getOriginalId();
    }

    @Override
    public String getOriginalName() {
        return articleEntity.getOriginalName();
    }

    @Override
    public void getArticleNotes() {

        // When notes are not needed, mixed mode is switched on and the plain content and
        // correction layout are shown without any request.
        if (!isNeedNotes()) {
            XHLog.d(TAG, "当前场景无需获取笔记");
            XHLog.d(TAG, "local:无需笔迹.默认开启平板混用");
            TextViewAdaptationUtil.setIsNewVersion(true);
            if (mView != null) {
                mView.updateArticleContent(getContent());
                mView.configCorrectLayout(articleEntity);
            }
            return;
        }

        // Both the notes and the permission decide what is rendered. On failure only a toast
        // appears, and this method renders no content.
        ArticleService.getArticleNotes(mArticleId, new CallBack<CorrectNoteOutputDTO>() {
            @Override
            public void onSuccess(CorrectNoteOutputDTO correctNoteOutputDTO) {
                // The notes are stored before the version check, so `checkShouldDialog` compares
                // against them even when rendering stops.
                mNotes = correctNoteOutputDTO;

                // 是否可编辑只由笔迹权限决定
                boolean editable = false;
                // Editability depends only on the permission: `EDITABLE` always allows it,
                // `COMPAT` allows it for teachers only, and anything else forbids it.
                switch (notesPermission) {
                    case EDITABLE:
                        editable = true;
                        break;
                    case COMPAT:
                        editable = CommonUtil.isTeacher();
                        break;
                    default:
                        editable = false;
                        break;
                }


                if (correctNoteOutputDTO != null) {
                    if (TextUtils.isEmpty(mNotes.getNotes())) {
                        TextViewAdaptationUtil.setIsNewVersion(true);
                        XHLog.d(TAG, "获取到的笔迹内容为空,开启混用");
                    } else {
                        XHLog.d(TAG, "获取到旧笔迹内容");
                        // A version above 0 switches mixed mode on, and 0 switches it off. A
                        // version above 1 shows an update dialog and stops before rendering.
                        // Example: version 1 renders with mixed mode on, while version 2 shows the
                        // dialog only.
                        int latestVersion = correctNoteOutputDTO.getNotesVersion();
                        boolean isNewVersion = latestVersion > 0;
                        TextViewAdaptationUtil.setIsNewVersion(isNewVersion);
                        XHLog.d(TAG, "获取到旧笔迹内容,版本(" + latestVersion + "),混用状态为:" + (isNewVersion ? "开启" : "关闭"));
                        if (latestVersion > 1) {
                            DialogManager.showSimpleTipDialog("提示","笔迹版本高,无法显示,请更新应用");
                            return;
                        }
                    }

                    // The box count is restored before `expandHandView` receives it.
                    mAddTimes = correctNoteOutputDTO.getInputBoxTimes();
                    if (mView != null) {
                        mView.updateArticleContent(getContent());
                        mView.configCorrectLayout(articleEntity);
                        mView.restoreToImage(correctNoteOutputDTO.getNotes(), editable);
                        mView.expandHandView(mAddTimes);
                    }
                } else {
                    // With no notes object, the content is rendered and empty notes are restored.
                    // This branch does not call `configCorrectLayout` or `expandHandView`.
                    XHLog.d(TAG, "getArticleNotes:未获取到笔迹,默认开启混用");
                    TextViewAdaptationUtil.setIsNewVersion(true);
                    if(mView!=null){
                        mView.updateArticleContent(getContent());
                    }

                    if (mView != null) {
                        mView.restoreToImage("", editable);
                    }


                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });

    }

    // 是否需要笔迹
    private boolean isNeedNotes() {
        // 如果是可编辑或者只可查看,那么需要笔迹
        if (notesPermission.isEditable() || notesPermission.isReadOnly()) {
            return true;
        } else if (notesPermission == NotesPermission.NONE) {
            return false;
        } else {
            // For permissions other than `EDITABLE`, read-only and `NONE`, the answer depends on
            // the loaded article, its author and the previous screen.
            if (articleEntity == null) {
                return false;
            }

            // An author with `userType` 4 never needs notes in this branch.
            if (articleEntity.getUserType() == 4) {
                return false;
            }


            if (specialActivity == null) {
                specialActivity = new ArrayList<>();
                specialActivity.add("CommonCorrectActivity");
                specialActivity.add("CommonCorrectedActivity");
                specialActivity.add("TaskDetailTeacherActivity");
                specialActivity.add("StudentDoneTaskActivity");
            }

            try {
                // The previous screen is the second-from-top entry in the app's activity list. Its
                // simple name is stored in the global `Constants.preActivity`, which `getNextId`
                // also writes. With fewer than two entries the lookup throws, the exception is
                // caught, and the final list check uses whatever value `preActivity` already held.
                List<AppCompatActivity> actList = XHApplication.getXHApplication().getAppManager().getActivityList();
                Constants.preActivity = actList.get(actList.size() - 2).getClass().getSimpleName();

                // The rules are checked in order and the first match wins. A non-teacher viewing
                // their own article from `MainActivity` or `StudentDoneTaskActivity` while
                // `currentMainTab` is 1 gets true.
                if ((TextUtils.equals(Constants.preActivity, "MainActivity")
                        || TextUtils.equals(Constants.preActivity, "StudentDoneTaskActivity"))
                        && !CommonUtil.isTeacher() && Constants.currentMainTab == 1
                        && articleEntity.getUserId() == UserInfoUtil.getId()) {
                    return true;
                }

                // A teacher arriving from `PersonalAssignmentActivity` at an article whose
                // author's `userType` is 1 gets false.
                if (articleEntity.getUserType() == 1 && CommonUtil.isTeacher()
                        && TextUtils.equals(Constants.preActivity, "PersonalAssignmentActivity")) {
                    return false;
                }

                // A non-teacher owner arriving from `PersonalAssignmentActivity` gets true.
                if (articleEntity.getUserId() == UserInfoUtil.getId() && !CommonUtil.isTeacher()
                        && TextUtils.equals(Constants.preActivity, "PersonalAssignmentActivity")) {
                    return true;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            XHLog.d(TAG, Constants.preActivity);


            // Otherwise notes are needed only when the previous screen is in `specialActivity`.
            // Example: "TaskDetailTeacherActivity" gives true, "MainActivity" gives false here.
            if (specialActivity.contains(Constants.preActivity)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void saveCorrectResult(String correctResult, final boolean next, final int type) {
        AppUtils.showProgress("正在上传批改结果");
        // Converts the current note-version mode to 1 or 0. That flag is uploaded together with
        // `mScore`, `mAddTimes` and `disPlayRange`.
        int isNewVersion = TextViewAdaptationUtil.isNoteCreatedNewVersion() ? 1 : 0;
        if (isNewVersion == 1) {
            XHLog.d(TAG, "混用已开启,上传笔迹版本保存为:" + isNewVersion);
        } else {
            XHLog.d(TAG, "混用未开启,上传笔迹版本保存为:" + isNewVersion);
        }
        mModel.saveCorrectResult(mArticleId, correctResult, isNewVersion, mScore, mAddTimes, disPlayRange, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                AppUtils.hideProgress();
                // After a successful save, every cached row for this id is deleted, so
                // `initView`'s cache lookup finds nothing for this article afterwards.
                List<ArticleEntity> listArticle = DBUtil.getArticleEntityService().queryBuilder().where(ArticleEntityDao.Properties.Id.eq(mArticleId)).list();
                if (!CommonUtil.isListEmpty(listArticle)) {
                    DBUtil.getArticleEntityService().delete(listArticle);
                }
                if (mView != null) {
                    // Only `next == true` together with `type == 0` asks the view for another
                    // article. Every other combination closes the screen.
                    if (next && type == 0) {
                        mView.showNewArticle(next);
                    } else {
                        ((Activity) mView).finish();
                    }
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    @Override
    public void setScore(int score) {
        // Unlike `setScoreModeOne`, this does not refresh the view.
        mScore = score;
    }

    public int getScore() {
        return mScore;
    }

    /**
     * 设置直接输入的分数
     */
    @Override
    public void setScoreModeOne(int score) {
        mScore = score;
        if (mView != null) {
            mView.setScoreInfo(mScore);
        }
    }

    /**
     * 设置横排输入的分数
     */
    @Override
    public void setScoreModeTwo(int score, String baseScore) {
        // Builds the score by appending the tapped digit to `baseScore` as text, and a score of -1
        // resets it. Example: base "8" plus digit 5 gives "85", which is stored. Base "10" plus 5
        // gives 105, which is outside 0..100, so a toast appears and `mScore` is kept.
        String tempScore = "0";
        String realScore = "0";
        if (score == -1) {
            // The reset zeroes `mScore` right away. `tempScore` stays "0", so the view is then
            // shown 0.
            mScore = 0;
        } else {
            if (TextUtils.isEmpty(baseScore)) {
                baseScore = realScore;
            }
            tempScore = baseScore + String.valueOf(score);
        }


        // Parsing and the range check run only while a view is attached. Without a view, a digit
        // entry changes nothing.
        if (mView != null) {
            int intScore = Integer.parseInt(tempScore);
            if (intScore < 0 || intScore > 100) {
                AppUtils.showToast("请先清除再打分");
            } else {
                mScore = intScore;
                mView.setScoreInfo(mScore);
            }

        }

    }

    @Override
    public void jumpToTaskDetail() {
        // Fetches the task by the article's task id and opens `TaskDetailStudentActivity` with
        // `WORK_PURE` set to true and `WRITE` set to false. A null result or a missing current
        // activity opens nothing.
        TaskService.getTheTaskDetail(articleEntity.getTaskId(), new CallBack<StudentWorkEntity>() {
            @Override
            public void onSuccess(StudentWorkEntity data) {
                if(data==null){
                    return;
                }
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putSerializable("WORK_DETAIL", data);
                bundle.putBoolean("WORK_PURE", true);
                bundle.putBoolean("WRITE", false);
                intent.putExtras(bundle);
                AppCompatActivity currentActivity = AppUtils.getCurrentActivity();
                if (currentActivity != null) {
                    XHActivityUtil.startActivity(currentActivity, TaskDetailStudentActivity.class, intent);
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    @Override
    public void onUpdateItemClick() {
        if (mView == null) {
            return;
        }
        // Saves only the notes, with the version flag and `mAddTimes`, not the score. The page
        // closes once the save succeeds.
        String notes = mView.getNotes();
        int noteCreatedNewVersion = TextViewAdaptationUtil.isNoteCreatedNewVersion() ? 1 : 0;
        AppUtils.showProgress("修改中");
        mModel.saveNotes(mArticleId, notes, noteCreatedNewVersion, mAddTimes, new CallBack<String>() {
            @Override
            public void onSuccess(String message) {
                AppUtils.hideProgress();
                AppUtils.showToast("修改成功");
                if (mView != null) {
                    mView.finishSelfPage();
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);
            }
        });
    }

    @Override
    public void onBackItemClick() {

        if (mView == null) {
            return;
        }
        // Order of checks: typed comment text leads to the cancel dialog. Otherwise unsaved
        // correction changes lead to the back-tips dialog. Otherwise the page closes.
        String commentStr = mView.getDialogInputContent();
        // 如果有输入,显示取消弹窗,否则退出
        if (commentStr != null && commentStr.trim().length() > 0) {
            mView.showCancelDialog();
        } else {
            if (checkShouldDialog()) {
                mView.showBackTipsDialog();
            } else {
                mView.finishSelfPage();
            }
        }
    }

    public void setCorrectIds(ArrayList<String> ids) {
        // A null list is replaced with an empty one, so later size and index calls have a list to
        // work on.
        idList = ids == null ? new ArrayList<String>() : ids;
    }

    /**
     * 切换上下篇文章，并不是所有的情况都需要切换到上下篇文章,比如说批改已提交的就不需要切换
     *
     * @param next 上下篇文章
     * @return 是否切换上下篇文章
     */
    public boolean getNextId(boolean next) {
        // Only a previous screen of `TaskDetailTeacherActivity` moves within `idList`.
        // `CommonCorrectActivity` and `CommonCorrectedActivity` instead receive an event and this
        // returns false. Any exception shows an error dialog and returns false.
        try {
            List<AppCompatActivity> actList = XHApplication.getXHApplication().getAppManager().getActivityList();
            Constants.preActivity = actList.get(actList.size() - 2).getClass().getSimpleName();
            if (TextUtils.equals(Constants.preActivity, "TaskDetailTeacherActivity")) {
                return getNextWorkId(next);
            }

            if (TextUtils.equals(Constants.preActivity, "CommonCorrectActivity")) {
                EventBus.getDefault().post(new MessageEvent("CommonCorrectActivity"));
            }

            if (TextUtils.equals(Constants.preActivity, "CommonCorrectedActivity")) {
                EventBus.getDefault().post(new MessageEvent("CommonCorrectedActivity"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogManager.showUploadErrorDialog();
        }

        return false;
    }

    public boolean getNextWorkId(boolean next) {
        try {
            // With a null or empty list, the id stays unchanged and the method still returns true.
            if (!CommonUtil.isListNullOrEmpty(idList)) {
                int currentArticleIdIndex = idList.indexOf(mArticleId);
                XHLog.e("currentArticleIdIndex", "currentArticleIdIndex = " + currentArticleIdIndex + "   mArticleId = " + mArticleId);
                // If the current id is not in the list, an error dialog is shown and navigation
                // stops.
                if (currentArticleIdIndex == -1) {
                    DialogManager.showUploadErrorDialog();
                    return false;
                }
                // A single-entry list has nowhere to go, so the exit prompt is shown instead.
                if (idList.size() == 1) {
                    DialogManager.showSimpleNoTitleDialog("这份作业你已批改完，是否退出批改？", "取消", "退出",
                            new XHAlertDialog.DialogActionListener() {
                                @Override
                                public void onNegativeAction(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositiveAction(Dialog dialog) {
                                    dialog.dismiss();
                                    ((Activity) mView).finish();
                                }

                                @Override
                                public void onReportAction(Dialog dialog) {

                                }
                            });
                    return false;
                } else {
                    if (next) {
                        // Example with list [a, b, c]: from b, next moves to c. From c, next shows
                        // the exit prompt. From a, previous shows the "first article" toast.
                        if (currentArticleIdIndex + 1 == idList.size()) {
                            DialogManager.showSimpleNoTitleDialog("这份作业你已批改完，是否退出批改？", "取消", "退出",
                                    new XHAlertDialog.DialogActionListener() {
                                        @Override
                                        public void onNegativeAction(Dialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onPositiveAction(Dialog dialog) {
                                            dialog.dismiss();
                                            ((Activity) mView).finish();
                                        }

                                        @Override
                                        public void onReportAction(Dialog dialog) {

                                        }
                                    });
                            return false;
                        } else {
                            mArticleId = idList.get(currentArticleIdIndex + 1);
                        }
                    } else {
                        if (currentArticleIdIndex > 0) {
                            mArticleId = idList.get(currentArticleIdIndex - 1);
                        } else {
                            AppUtils.showToast("已经是第一篇了");
                            return false;
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Exceptions are only printed, and the method still returns true.
            e.printStackTrace();
        }
        XHLog.e("currentArticleIdIndex", "现在   mArticleId = " + mArticleId);
        return true;
    }

    public boolean getReWrite() {
        // True only in check mode, with a loaded article that has a task id, and when
        // `CommonUtil.checkCorrectPower()` allows it.
        if (Constants.checkMode && (articleEntity != null && !TextUtils.isEmpty(articleEntity.getTaskId()) && CommonUtil.checkCorrectPower())) {
            return true;
        }
        return false;
    }

    public void checkPureMode() {
        // Only articles opened from a task switch the view into pure task-viewing mode.
        if (isFromTask) {
            if (mView != null) {
                mView.setPureSeeTaskMode();
            }
        }
    }

    public void setDisPlayRange(int disPlayRange) {
        this.disPlayRange = disPlayRange;
    }

    public boolean isDone() {
        return isDone;
    }

    private boolean checkShouldDialog() {
        // Students never get the prompt. Teachers get it only in check mode with an attached view
        // and a loaded article.
        if (UserInfoUtil.isStudent()) {//学生不弹
            return false;
        }
        if (mView == null || articleEntity == null) {
            return false;
        }
        if (!checkMode()) {
            return false;
        }
        // Any difference from the loaded baseline returns true. Example: a loaded score of 80
        // followed by the user setting 85 prompts before leaving.
        if (articleEntity.getScore() != mScore) {
            return true;
        }
        // The notes are compared only after notes were fetched. A null text on either side counts
        // as "".
        if (mNotes != null) {
            if (mNotes.getInputBoxTimes() != mAddTimes) {
                return true;
            }
            String curNotes = mView.getNotes();

            curNotes = curNotes == null ? "" : curNotes;

            String oldNotes = mNotes.getNotes();
            oldNotes = oldNotes == null ? "" : oldNotes;

            if (!curNotes.equals(oldNotes)) {
                return true;
            }
        }
        int oldDisplayRange = articleEntity.getDisplayRange();
        if (disPlayRange != oldDisplayRange) {
            return true;
        }
        return false;
    }

    /**
     * Operation codes passed to `operateArticle` and used as report menu ids. `REPORT_NO` marks
     * report entries that do nothing when chosen.
     */
    public static final int COLLECT = 1;//操作收藏功能
    public static final int COLLECT_CANCLE = 3;//操作取消收藏功能
    public static final int SHEILD = 0;
    public static final int REWRITE = 6;
    public static final int REPORT = 8;
    public static final int REPORT_NO = 9;

    @Deprecated
    public static final int MODIFY = 7;
    public static final int SHEILD_CANCLE = 2;

    /**
     * 加载举报信息
     */
    private void loadArticleReportInfo() {
        // Only opens the report dialog. The actual submission happens in `reportArticle`.
        if (mView != null) {
            mView.showReportDialog();
        }
    }

    /**
     * 举报文章
     */
    @Override
    public void reportArticle(int reportType, String reason) {
        // Sends the id, the derived title, the report type and the reason. Only success is handled
        // here, by telling the view.
        autoRequest(ArticleApi.reportArticle(mArticleId, articleTitle, reportType, reason), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (mView != null) {
                    mView.articleReportSuccess();
                }
            }
        });
    }

    /**
     * 保存划线和想法
     */
    @Override
    public void saveMark(String content, String idea, MarkStyle markStyle, int startIndex, int endIndex) {
        // The mark carries the selected text range, the style value, and the article id and title
        // as its resource.
        MarkEntity markEntity = new MarkEntity();
        markEntity.setContent(content);
        markEntity.setIdea(idea);
        markEntity.setMarkStyle(markStyle.getStypeValue());
        markEntity.setStartIndex(startIndex);
        markEntity.setEndIndex(endIndex);
        markEntity.setResourcesId(mArticleId);
        markEntity.setResourcesTitle(articleTitle);

        niceArticleDetailModel.saveMark(markEntity, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    AppUtils.showToast("保存成功");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorInfo) {
                AppUtils.showToast(String.valueOf(errorCode), errorMsg, null, errorInfo);

            }
        });
    }

    private void initArticleTitle(ArticleEntity entity) {
        if (entity == null) {
            articleTitle = "";
            return;
        }

        // Articles of type 1 use the original name as their title, and all others use their own
        // title. A null entity gives "".
        if (entity.getArticleType() == 1) {
            articleTitle = entity.getOriginalName();
        } else {
            articleTitle = entity.getTitle();
        }

    }

    /**
     * 是否开启举报
     */
    public boolean isReportEnabled() {
        // All four conditions must hold. When check mode is on or the article came from a task,
        // the page does not count as the main page.
        return isFromMainPage() // 主页进来的
                && UserInfoUtil.isStudent() // 用户是学生
                && !articleAuthIsTeacher() // 文章作者不是老师
                && !articleIsBorrow(); // 文章非老师转借
    }

    /**
     * Returns an empty item when reporting is off. Otherwise a barred user gets "举报被禁" with id 9,
     * and an allowed user gets "已举报" with id 9 if the article is already reported, or "举报" with id
     * 8 if not.
     */
    public SelectPopItem getReportSelectPop() {
        if (!isReportEnabled()) {
            return new SelectPopItem("", "");
        }

        if (checkUserCanReport()) {
            if (checkArticleIsReported()) {
                return new SelectPopItem("已举报", REPORT_NO + "");
            } else {
                return new SelectPopItem("举报", REPORT + "");
            }
        } else {
            return new SelectPopItem("举报被禁", REPORT_NO + "");
        }
    }

    /**
     * Mirrors `getReportSelectPop`: it returns "9" for a barred user or an already-reported
     * article, and "" in every other case.
     */
    public String getReportSelectId() {
        if (!isReportEnabled()) {
            return "";
        }

        if (checkUserCanReport()) {
            if (checkArticleIsReported()) {
                return REPORT_NO + "";
            } else {
                return "";
            }
        } else {
            return REPORT_NO + "";
        }
    }

    /* 检查用户是否可以举报 */
    private boolean checkUserCanReport() {
        // Reads the current user from the local database. A missing user, or any report status
        // other than 0, denies reporting.
        UserInfo userInfo = new MineStudentModel().getUserInfoFromDB();
        if(userInfo==null){
            return false;
        }
        if (userInfo.getReportStatus() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /* 检查作文是否被举报 */
    private boolean checkArticleIsReported() {
        return articleIsReported;
    }

    private boolean articleAuthIsTeacher() {
        // An unloaded article counts as not authored by `userType` 4.
        if (articleEntity == null) {
            return false;
        }
        return articleEntity.getUserType() == 4;
    }


    private boolean articleIsBorrow() {
        // An unloaded article counts as not a recommended article.
        if (articleEntity == null) {
            return false;
        }
        return articleEntity.isRecommendArticle();
    }

    public boolean isFromMainPage() {
        // Opened neither from a task nor while check mode is on.
        return !isFromTask && !checkMode();
    }
}
