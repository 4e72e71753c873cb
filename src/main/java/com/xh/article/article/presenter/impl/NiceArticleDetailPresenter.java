/*
 * Drives the article or material detail screen. initData reads the launch Intent and looks the
 * entity up in the local database (only for types 100 and 110). When that finds nothing, it
 * fetches the entity through the model behind a progress indicator, then shows either the material
 * view or the article view. The loaded articleEntity is the shared state that later actions read
 * (favouriting, marks, task requests and the writing checks), and several of them do nothing while
 * it is null, so initData must run first. Every callback checks mView before using it, and the
 * countdown timers kept in compositeDisposable are cleared on detach.
 */
package com.xh.article.article.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.appgole.analytics.EventService;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.model.impl.NiceArticleDetailModel;
import com.xh.article.article.presenter.INiceArticleDetailPresenter;
import com.xh.article.article.ui.INiceArticleDetailView;
import com.xh.article.bean.BrowseHistory;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.MarkEntity;
import com.xh.article.greendao.ColumnArticleEntityDao;
import com.xh.article.mission.bean.ExistArticleBean;
import com.xh.article.mission.bean.OriginalInfo;
import com.xh.article.mission.bean.ReadTaskInfo;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.common.constants.MarkStyle;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.http.requests.CollectService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.BrowseHistoryDataHelper;
import com.xh.common.util.RoutManager;
import com.xh.common.util.UserInfoUtil;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 文章详情的presenter
 */
public class NiceArticleDetailPresenter extends XhBasePresenter<INiceArticleDetailView> implements INiceArticleDetailPresenter, Serializable {


    private final NiceArticleDetailModel mModel;
    private static final long serialVersionUID = 1L;
    private static final String TAG = "NiceArticleDetailPresen";
    /**
     * Read from the "flag" extra; only the value 1 makes onBackPressed reopen a list from the
     * browse history instead of just closing.
     */
    private int flag;
    /**
     * Read from the "costTime" extra and passed into the read-task info; startCountDown uses its
     * own parameter, not this field.
     */
    private int costTime;
    private String articleId;
    private int resourceType; // 资源类别 100文章 110素材
    private ColumnArticleEntity articleEntity;
    private String taskId;
    /**
     * Last reading position: restored from browse history for articles only, and updated by
     * saveReadPageCount.
     */
    private int readPageCount;
    /**
     * Holds the countdown subscriptions so detach can cancel any still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The two values compared with the entity's collect status and written back after a successful
     * collect or uncollect.
     */
    private static int ARTICLE_COLLECTED = 1;// 文章已收藏
    private static int ARTICLE_UNCOLLECTED = 2;// 文章未收藏

    public NiceArticleDetailPresenter() {
        mModel = new NiceArticleDetailModel();
    }

    public ColumnArticleEntity getArticleEntity() {
        return articleEntity;
    }

    /**
     * Returns false only for an article (type 100) opened inside a task (non-empty taskId); for
     * example a material with taskId set still counts down.
     */
    @Override
    public boolean shouldCountdown() {
        if (isInTask() && resourceType == 100) {
            return false;
        }
        return true;
    }

    private boolean isInTask() {
        return !TextUtils.isEmpty(taskId);
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * The database query must match both the question id and the user type, and unique() expects
     * at most one row. If there is no local row, or the view is already gone, the detail is
     * requested from the server instead.
     */
    @Override
    public void initData(Intent intent) {

        flag = intent.getIntExtra("flag", 0);
        costTime = intent.getIntExtra("costTime", 0);
        articleId = intent.getStringExtra("id");
        resourceType = intent.getIntExtra("type", 0);
        taskId = intent.getStringExtra("KEY_ARTICLE_TASK_ID");
        if (resourceType == 100 || resourceType == 110) {
            articleEntity = DBUtil.getColumnArticleService().queryBuilder().where(ColumnArticleEntityDao.Properties.QuestionId.eq(articleId),
                    ColumnArticleEntityDao.Properties.QuestionUserType.eq(resourceType)).unique();
        }
        if (articleEntity != null && mView != null) {
            if (isMaterial()) {
                mView.updateMarerialView(articleEntity);
            } else {
                mView.updateView(articleEntity);
                // Only articles restore a reading position; materials keep readPageCount at its
                // current value.
                readPageCount = BrowseHistoryDataHelper.getArticlePositionByArticleId(articleId);
            }
        } else {
            getArticleDetail(articleId);
        }
    }


    /**
     * On success it stores the entity and updates the view the same way the local path does. On
     * failure the screen is closed when the view is an Activity, since there is no entity to show.
     */
    private void getArticleDetail(String articleId) {
        AppUtils.showProgress();
        mModel.getArticleDetail(articleId, new CallBack<ColumnArticleEntity>() {
            @Override
            public void onSuccess(ColumnArticleEntity columnArticleEntity) {
                AppUtils.hideProgress();
                articleEntity = columnArticleEntity;
                if (mView != null) {
                    if (isMaterial()) {
                        mView.updateMarerialView(articleEntity);
                    } else {
                        mView.updateView(articleEntity);
                        readPageCount = BrowseHistoryDataHelper.getArticlePositionByArticleId(articleId);
                    }
                }
            }

            @Override
            public void onFail(int code, String serverMsg, String errorMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(code), serverMsg, null, errorMsg);
                if (mView != null && mView instanceof Activity){
                    ((Activity) mView).finish();
                }
            }
        });
    }

    /**
     * Builds the task request from the current user and the loaded entity. Articles get task type
     * 1; materials get task type 3 plus their subtype as the original type; any other type leaves
     * both unset. Returns null before the entity is loaded.
     */
    @Override
    public SetObjectReq getTaskObject() {
        if (articleEntity == null) {
            return null;
        }
        SetObjectReq reqBean = new SetObjectReq();
        reqBean.setTeacherId((int) UserInfoUtil.getUserId());
        reqBean.setTeacherName(UserInfoUtil.getUserName());
        reqBean.setOriginalId(articleEntity.getQuestionId());
        reqBean.setOriginalName(articleEntity.getTitle());
        if (resourceType == 100) {
            reqBean.setTaskType(1);
        } else if (resourceType == 110) {
            reqBean.setTaskType(3);
            reqBean.setOriginalType(articleEntity.getQuestionSubType());
        }

        return reqBean;
    }

    /**
     * Packs one OriginalInfo entry from the intent's costTime, the entity's id, title and subtype,
     * and the stem content length in characters; for example a 1200-character stem gives 1200. All
     * other optional fields are passed as null.
     */
    @Override
    public ReadTaskInfo buildReadTaskInfo() {
        if (articleEntity == null) {
            MessageHelper.showToast("文章为空");
            return null;
        }
        String classId = UserInfoUtil.getClassId();
        int schoolId = UserInfoUtil.getSchoolId();
        long userId = UserInfoUtil.getUserId();
        String userName = UserInfoUtil.getUserName();
        ArrayList<OriginalInfo> originalInfo = new ArrayList<>();

        String questionId = articleEntity.getQuestionId();
        String taskName = articleEntity.getTitle();
        int subType = articleEntity.getQuestionSubType();
        originalInfo.add(new OriginalInfo(costTime, questionId, taskName, subType, articleEntity.getStemContent().length()));
        return new ReadTaskInfo(classId, null, null, null, null,
                originalInfo, schoolId, null, 4, userId, userName, null, null);
    }

    @Override
    public boolean getCollectStatus() {
        return articleEntity != null && articleEntity.getCollectStatus() == ARTICLE_COLLECTED;
    }

    /**
     * Writes the status into the in-memory entity and persists it with insertOrUpdate, so a later
     * local lookup in initData sees the same status. Does nothing when no entity is loaded.
     */
    @Override
    public void setCollectStatus(int status) {
        if (articleEntity != null) {
            articleEntity.setCollectStatus(status);
        } else {
            return;
        }
        DBUtil.getColumnArticleService().insertOrUpdate(articleEntity);
    }

    /**
     * Asks the server for the current status of articleId and stores it before opening the "more"
     * popup anchored to the given view, so the popup reflects the fresh value.
     */
    @Override
    public void checkCollectStatus(final View view) {
        ArticleService.checkCollectStatus(articleId, new CallBack<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                setCollectStatus(integer);
                if (mView != null) {
                    mView.showMorePop(view);
                }
            }

            @Override
            public void onFail(int code, String serverMsg, String errorMsg) {
                AppUtils.showToast(String.valueOf(code), serverMsg, null, errorMsg);
            }
        });
    }

    /**
     * Material path of the writing check: when the server's body flag is true, it routes to the
     * writing screen with mode 3 and this article id; otherwise it shows the practice-limit notice
     * with an empty message.
     */
    private void checkExistArticle() {
        AppUtils.showProgress();
        mModel.checkExistArticle(articleId, new CallBack<ExistArticleBean>() {
            @Override
            public void onSuccess(ExistArticleBean existArticleBean) {
                AppUtils.hideProgress();
                if (existArticleBean.isBody()) {
                    RoutManager.toWrite(3, getArticleId(), null, null);
                } else {
                    if (mView != null) {
                        mView.showPracticeLimit("");
                    }
                }
            }

            @Override
            public void onFail(int code, String serverMsg, String errorMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(code), serverMsg, null, errorMsg);
            }
        });
    }

    /**
     * Records the selected range, its text, the user's note and the style value, tied to the
     * entity's id and title. On success the toast and the dialog reset happen only while a view is
     * attached.
     */
    @Override
    public void saveMark(String selectedText, String userIdea, MarkStyle curStyle, int selectStartIndex, int selectEndIndex) {
        if (articleEntity == null) {
            return;
        }
        MarkEntity entity = new MarkEntity();
        entity.setContent(selectedText);
        entity.setIdea(userIdea);
        entity.setMarkStyle(curStyle.getStypeValue());
        entity.setStartIndex(selectStartIndex);
        entity.setEndIndex(selectEndIndex);
        entity.setResourcesId(articleEntity.getQuestionId());
        entity.setResourcesTitle(articleEntity.getTitle());

        mModel.saveMark(entity, new CallBack<String>() {
            @Override
            public void onSuccess(String object) {
                if (mView != null) {
                    AppUtils.showToast("保存成功");
                    mView.resetDialog();
                }
            }

            @Override
            public void onFail(int code, String serverMsg, String errorMsg) {
                AppUtils.showToast(String.valueOf(code), serverMsg, null, errorMsg);
            }
        });
    }

    /**
     * With flag 1, goes back to the list the user came from, according to the last browse history.
     * Library type 99 opens the serial list and any other type opens the library list. A missing
     * history or column just closes the page.
     */
    @Override
    public void onBackPressed() {
        if (mView == null) {
            return;
        }
        if (flag == 1) {
            BrowseHistory browseHistory = BrowseHistoryDataHelper.getBrowseHistory();
            if (browseHistory == null) {
                mView.finishSelfPage();
                return;
            }
            ColumnEntity columnEntity = browseHistory.getColumnEntity();
            if (columnEntity == null) {
                mView.finishSelfPage();
                return;
            }
            if (99 == columnEntity.getLibrayType()) {
                mView.openSerialListActivity(columnEntity);
                mView.finishSelfPage();
            } else {
                mView.toMeiwenLibraryList(columnEntity);
                mView.finishSelfPage();
            }
        } else {
            mView.finishSelfPage();
        }

    }


    /**
     * Single.timer emits once after costTime seconds and is observed on the main thread to notify
     * the view. onErrorResumeNext(Single.never()) swallows errors so none reaches the handler-less
     * subscribe().
     */
    @Override
    public void startCountDown(long costTime) {
        compositeDisposable.add(Single.timer(costTime, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(aLong -> {
                    if (mView != null) {
                        mView.countDownSuccess();
                    }
                })
                .onErrorResumeNext(Single.never())
                .subscribe()
        );
    }


    @Override
    public void saveReadPageCount(int position) {
        // The position is kept in memory for both types but persisted only for articles.
        readPageCount = position;
        if (!isMaterial()) {
            BrowseHistoryDataHelper.saveArticlePosition(articleId, position);
        }
    }

    @Override
    public int getLastReadPageCount() {
        return readPageCount;
    }


    /**
     * clear() disposes pending timers so countDownSuccess cannot reach a detached view, while
     * leaving the container usable for later adds.
     */
    @Override
    public void detach() {
        super.detach();
        compositeDisposable.clear();
    }


    /**
     * Falls back to 100 (article) when no entity is loaded.
     */
    private int getResourceType() {
        return articleEntity == null ? 100 : articleEntity.getQuestionUserType();
    }

    /**
     * Code 1 collects and code 3 uncollects, both only with a loaded entity; code 8 runs the
     * writing check; any other code is ignored.
     */
    @Override
    public void operateArticle(int operateCode) {
        if (operateCode == 1 && articleEntity != null) {
            collectArticle(getResourceType(), articleEntity.getQuestionId());
        } else if (operateCode == 3 && articleEntity != null) {
            unCollectArticle(getResourceType(), articleEntity.getQuestionId());
        } else if (operateCode == 8) {
            checkCanWriting();
        }
    }

    /**
     * Materials go through the existence check and articles through the appreciation check; each
     * path also logs an analytics event.
     */
    @Override
    public void checkCanWriting() {
        // 查出该文章是否可以有”写作文“或”写赏析“的权限
        if (isMaterial()) {
            checkExistArticle();
            EventService.customEvent(1, "写作文");
        } else {
            checkWhetherAppreciate();
            EventService.customEvent(1, "写赏析");
        }
    }

    /**
     * The entity is copied to a local so the callback works on the same object even if the field
     * is later replaced. The JSON reply's "body" decides success; a missing "body" reads as false
     * and shows "msg" (empty if absent). A parse error is only printed.
     */
    private void checkWhetherAppreciate() {
        final ColumnArticleEntity articleEntity = this.articleEntity;
        if (articleEntity == null) {
            return;
        }
        mModel.whetherAppreciate(articleEntity.getQuestionId(), taskId, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean body = jsonObject.optBoolean("body");
                    String msg = jsonObject.optString("msg");
                    if (body) {
                        if (mView != null) {
                            mView.goWritingAppreciate(articleEntity);
                        }
                    } else {
                        if (mView != null) {
                            mView.showPracticeLimit(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String serverMsg, String errorMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(code), serverMsg, null, errorMsg);
            }
        });
    }

    /**
     * Opens the all-quotes screen only after the server call succeeds; the response content is not
     * used.
     */
    @Override
    public void checkToAllQuotes() {
        if (articleEntity == null) {
            return;
        }
        mModel.checkToAllQuotes(articleEntity.getQuestionId(), new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                RoutManager.toAllQuotes(articleEntity.getQuestionId());
            }

            @Override
            public void onFail(int i, String s, String s1) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(i), s, null, s1);
            }
        });

    }

    /**
     * On success the status becomes ARTICLE_UNCOLLECTED and is persisted through setCollectStatus.
     */
    private void unCollectArticle(int resourceType, String resourceId) {
        AppUtils.showProgress();
        CollectService.unCollectResouce(resourceType, resourceId, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String object) {
                AppUtils.hideProgress();
                setCollectStatus(ARTICLE_UNCOLLECTED);
                AppUtils.showToast("取消成功");
            }

            @Override
            public void failed(int code, String msg) {
                AppUtils.hideProgress();
                AppUtils.showToast("msg \n" + msg);
            }
        });
    }

    /**
     * On success the status becomes ARTICLE_COLLECTED and is persisted through setCollectStatus.
     */
    private void collectArticle(final int resourceType, final String resourceId) {
        AppUtils.showProgress();
        CollectService.collectResouce(resourceType, resourceId, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                AppUtils.hideProgress();
                setCollectStatus(ARTICLE_COLLECTED);
                AppUtils.showToast("收藏成功");
            }

            @Override
            public void onFail(int code, String serverMsg, String errorMsg) {
                AppUtils.hideProgress();
                AppUtils.showToast(String.valueOf(code), serverMsg, null, errorMsg);
            }

        });
    }

    public boolean isMaterial() {
        return resourceType == 110;
    }

    /**
     * A plain heuristic: the text is non-empty and contains both '<' and '>' anywhere. For example
     * "a<b>c" is true, while "3 > 2" is false.
     */
    public boolean isRichText(String content) {
        return !TextUtils.isEmpty(content) && content.contains("<") && content.contains(">");
    }

    public String getArticleId() {
        return articleId;
    }
}
