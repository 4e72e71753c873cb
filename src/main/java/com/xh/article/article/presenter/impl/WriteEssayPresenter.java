/*
 * Presenter behind the essay-writing screen. It picks the essay record to edit: a local draft
 * looked up by task and user, a new record with a temporary id, or a server article converted into
 * the local entity type. It then pushes that record to the view and checks title and length
 * against the task's word limits, falling back to a role-based length config. It saves locally or
 * to the server, publishes, and deletes local copies afterwards. The methods share mArticleId,
 * mTaskId, myEssayEntity, workEntity and isEdited. initData must fill myEssayEntity before any
 * save or publish call, since those dereference it.
 */
package com.xh.article.article.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.model.IWriteEssayModel;
import com.xh.article.article.model.impl.WriteEssayModel;
import com.xh.article.article.presenter.IWriteEssayPresenter;
import com.xh.article.article.presenter.IWritePresenter;
import com.xh.article.article.ui.IWriteEssayView;
import com.xh.article.article.ui.IWriteView;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.WriteLengthConfig;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.http.requests.TaskService;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.view.ToastUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;

import org.greenrobot.eventbus.EventBus;

public class WriteEssayPresenter extends XhBasePresenter<IWriteEssayView> implements
        IWriteEssayPresenter, IWritePresenter {

    private static final String TAG = "WriteEssayPresenter";
    /**
     * The record being edited, and the baseline that checkIsEdited compares the view against. It
     * stays null until initData sets it; for a server article that happens only when
     * getArticleDetail's request succeeds.
     */
    private MyEssayEntiy myEssayEntity;
    /**
     * Empty means no article yet. After initData it is never empty: either a real server id or a
     * temporary id starting with TMP_PREFIX.
     */
    private String mArticleId = "";
    private String mTaskId = "";
    private boolean isEdited = false;
    /**
     * Marks ids created on the device. With a clock of 123456 ms the generated id is
     * "tmp_id123456". isDraft and checkSaveBox rely on this prefix.
     */
    private final String TMP_PREFIX = "tmp_id";
    /**
     * Task details that supply the word limits in getMin and getMax. Set by the Bundle constructor
     * and replaced when getTaskDetail succeeds.
     */
    private StudentWorkEntity workEntity;

    /**
     * 作文是否已修改标志位
     *
     * @param isEdited
     */
    public void setEdited(boolean isEdited) {
        // The flag gates saveServer, and a successful saveLocal clears it. checkIsEdited does not
        // read it.
        this.isEdited = isEdited;
    }

    private IWriteEssayModel mModel;

    /**
     * 创建自己写文章presenter
     *
     * @param intent
     */
    public WriteEssayPresenter(Intent intent) {
        mModel = new WriteEssayModel();
        // Both extras may be missing. Every later emptiness check uses TextUtils.isEmpty, which
        // treats null as empty.
        mArticleId = intent.getStringExtra("id");
        mTaskId = intent.getStringExtra("taskId");
    }

    /**
     * 根据任务创建写文章presenter
     *
     * @param bundle
     */
    public WriteEssayPresenter(Bundle bundle) {
        // Without an "Entity" extra, mTaskId keeps its empty default and the screen acts as a free
        // essay.
        workEntity = (StudentWorkEntity) bundle.getSerializable("Entity");
        mModel = new WriteEssayModel();
        if (workEntity != null) {
            mTaskId = workEntity.getId();
        }
    }

    private WriteLengthConfig mLengthConfig;

    /**
     * Built lazily so that getMin and getMax also work for presenters made by the Intent or Bundle
     * constructors, which do not build the config.
     */
    public WriteLengthConfig getLengthConfig() {
        if (mLengthConfig == null) {
            mLengthConfig = new WriteLengthConfig(UserInfoUtil.isStudent(), 2);
        }
        return mLengthConfig;
    }

    public WriteEssayPresenter() {
        mModel = new WriteEssayModel();
        mLengthConfig = new WriteLengthConfig(UserInfoUtil.isStudent(), 2);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        // Task essay with no article id: reuse this user's stored draft for the task if there is
        // one, otherwise start a new temporary record.
        if (!TextUtils.isEmpty(mTaskId) && TextUtils.isEmpty(mArticleId)) {
            MyEssayEntiy entity = DBUtil.getMyEssayEntiyService().queryByTaskIdAndUserId(mTaskId,
                    UserInfoUtil.getId());
            myEssayEntity = entity;
            if (entity != null) {
                mArticleId = myEssayEntity.getId();
            } else {
                mArticleId = TMP_PREFIX + System.currentTimeMillis();
                myEssayEntity = new MyEssayEntiy();
                // New content starts with two ideographic spaces (U+3000), so a blank essay is not
                // an empty string.
                myEssayEntity.setContent("\u3000\u3000");
                myEssayEntity.setId(mArticleId);
                myEssayEntity.setTaskId(mTaskId);
            }
            updateInfo();
        } else if (TextUtils.isEmpty(mArticleId)) {

            // No task and no article id: always a fresh temporary record.
            if (TextUtils.isEmpty(mTaskId)) {
                mArticleId = TMP_PREFIX + System.currentTimeMillis();
                myEssayEntity = new MyEssayEntiy();
                myEssayEntity.setId(mArticleId);
                myEssayEntity.setContent("\u3000\u3000");
                myEssayEntity.setTaskId(mTaskId);
                updateInfo();
            } else {
                MyEssayEntiy entity = DBUtil.getMyEssayEntiyService().queryByTaskIdAndUserId(mTaskId,
                        UserInfoUtil.getId());
                myEssayEntity = entity;
                if (entity != null) {
                    mArticleId = myEssayEntity.getId();
                } else {
                    mArticleId = TMP_PREFIX + System.currentTimeMillis();
                    myEssayEntity = new MyEssayEntiy();
                    myEssayEntity.setContent("\u3000\u3000");
                    myEssayEntity.setId(mArticleId);
                    myEssayEntity.setTaskId(mTaskId);
                }
                updateInfo();

            }

        } else if (mArticleId.startsWith(TMP_PREFIX)) {
            myEssayEntity = DBUtil.getMyEssayEntiyService().queryByArticleIdAndUserId(mArticleId,
                    UserInfoUtil.getId());
            if (myEssayEntity == null) {
                myEssayEntity = new MyEssayEntiy();
                myEssayEntity.setContent("\u3000\u3000");
                myEssayEntity.setId(mArticleId);
            }
            updateInfo();
        } else {
            // Any other id is a server article. It loads asynchronously, and the view is updated
            // only when the request succeeds.
            getArticleDetail();
        }

        // Runs in every branch, so task word limits can arrive after the essay has been shown.
        if (!TextUtils.isEmpty(mTaskId)) {
            getTaskDetail(mTaskId);
        }

    }

    /**
     * On success, workEntity is replaced, so later validate calls use the task's limits. Only
     * views that implement IWriteView get the new limits. Failure is ignored, leaving the earlier
     * workEntity or the default config in effect.
     */
    private void getTaskDetail(String mTaskId) {
        TaskService.getTheTaskDetail(mTaskId, new CallBack<StudentWorkEntity>() {

            @Override
            public void onSuccess(StudentWorkEntity retcode) {
                workEntity = retcode;
                if (mView instanceof IWriteView) {
                    ((IWriteView) mView).setWordLimit(workEntity.getMinWords() + "",
                            workEntity.getMaxWords() + "");
                }
            }

            @Override
            public void onFail(int code, String msg, String details) {
            }
        });

    }

    /**
     * 更新文章信息
     */
    private void updateInfo() {
        // Callbacks can arrive after the view has detached, so the null check avoids pushing to a
        // missing view.
        if (mView != null) {
            mView.updateInfo(myEssayEntity);
        }
    }

    /**
     * 获取文章详情
     */
    private void getArticleDetail() {
        AppUtils.showProgress();

        ArticleService.getArticleDetail(mArticleId, new CallBack<ArticleEntity>() {

            @Override
            public void onSuccess(ArticleEntity retcode) {
                AppUtils.hideProgress();
                converToEssay(retcode);
                updateInfo();
            }

            @Override
            public void onFail(int code, String msg, String details) {
                // A failed load closes the screen, because without the article there is nothing to
                // edit.
                AppUtils.hideProgress();
                AppUtils.showToast(msg);
                if (mView != null) {
                    mView.killMySelf();
                }
            }
        });

    }

    // 统计字符数

    public int getCharLength(String s) {
        return CommonUtil.getCharLength(s);
    }

    /**
     * 验证数据是否合法
     */
    @Override
    public boolean validate(String title, String content) {

        // Order matters: the title is checked first, so an empty title is reported even when the
        // length is also wrong. Example with min 300 and max 1000: 299 characters is too short,
        // 300 and 1000 pass, and 1001 is too long. Empty content also counts as too short.
        if (TextUtils.isEmpty(title)) {
            AppUtils.showToast("文章标题内容不能为空，请输入标题内容。");
            return false;
        }
        if (!TextUtils.isEmpty(content) && getCharLength(content) >= getMin()) {
            if (getCharLength(content) > getMax()) {
                AppUtils.showToast("内容超最多字符数限制啦！请精简内容再发表吧！");
                return false;
            }
        } else {
            AppUtils.showToast("内容不足最少字符数限制，请再多写些吧！");
            return false;
        }
        return true;
    }

    /**
     * 将文章详情转换为作文实体
     *
     * @param retcode
     */
    private void converToEssay(ArticleEntity retcode) {
        // Builds a fresh entity from the server article, which also becomes the baseline for
        // checkIsEdited.
        myEssayEntity = new MyEssayEntiy();
        myEssayEntity.setId(retcode.getId());
        myEssayEntity.setTaskId(retcode.getTaskId());
        myEssayEntity.setTitle(retcode.getTitle());
        myEssayEntity.setContent(retcode.getContent());
        myEssayEntity.setCreateTime(retcode.getCreateTime());
        myEssayEntity.setArticleLevel(retcode.getArticleLevel());
        myEssayEntity.setPublishedTime(retcode.getPublishedTime());
        myEssayEntity.setReleaseStatus(retcode.getReleaseStatus());
        myEssayEntity.setWritingTime(retcode.getWritingTime());

    }

    /**
     * 关闭
     */
    @Override
    public void close() {
        // With unsaved changes, only an IWriteView is asked to confirm. Any other view type just
        // stays open.
        if (mView == null) {
            return;
        }
        if (checkIsEdited()) {

            if (mView instanceof IWriteView) {
                ((IWriteView) mView).showCancleDialog();
            }
        } else {
            mView.killMySelf();
        }

    }

    /**
     * 保存文章
     */
    @Override
    public void saveLocal(boolean islocal, String title, String content) {

        // myEssayEntity must be non-null here. The id and task id are rewritten from the
        // presenter's fields, so the saved row follows the current ids.
        myEssayEntity.setTitle(title);
        myEssayEntity.setContent(content);
        myEssayEntity.setTaskId(mTaskId);
        myEssayEntity.setId(mArticleId);
        myEssayEntity.setArticleType(2);
        // Only non-local saves add a minute of writing time. For example, 120000 ms becomes 180000
        // ms in the entity itself.
        if (!islocal) {
            // 当前文章写作时长+1分钟
            myEssayEntity.setWritingTime(myEssayEntity.getWritingTime() + 60 * 1000);
        }
        mModel.saveLocal(myEssayEntity, new CallBack<String>() {

            @Override
            public void onSuccess(String retcode) {
                // 本地保存结果回调
                isEdited = false;
                XHLog.d(TAG, "saveLocal:" + retcode);
            }

            @Override
            public void onFail(int code, String msg, String details) {

            }
        });
    }

    /**
     * 保存文章
     */
    @Override
    public void saveServer(String title, String content) {
        // Nothing is sent unless setEdited(true) has been called since the last successful local
        // save.
        if (!isEdited) {
            XHLog.d(TAG, "文章未修改跳过");
            return;
        }
        if (myEssayEntity == null) {
            return;
        }
        ArticleInputRequest request = new ArticleInputRequest();
        request.title = title;
        request.content = content;
        request.articleId = mArticleId;
        request.articleType = 2;
        request.taskId = mTaskId;
        request.isAppreciation = 0;
        // The added minute goes only into the request; the entity's writingTime is not changed
        // here.
        request.writingTime = myEssayEntity.getWritingTime() + 60 * 1000;
        mModel.saveServer(request, new CallBack<String>() {

            @Override
            public void onSuccess(String retcode) {
                // 保存结果回调
                XHLog.d(TAG, "saveLocal:" + retcode);
            }

            @Override
            public void onFail(int code, String msg, String details) {
                AppUtils.showToast(code + "", msg, null, details);
            }
        });
    }

    public void saveServerAndFinish(String title, String content) {
        // Unlike saveServer, this path ignores isEdited and requires valid content. It also
        // assumes myEssayEntity is non-null.
        if (!validate(title, content)) {
            return;
        }

        ArticleInputRequest request = new ArticleInputRequest();
        request.title = title;
        request.content = content;
        request.articleId = mArticleId;
        request.articleType = 2;
        request.taskId = mTaskId;
        request.isAppreciation = 0;
        request.writingTime = myEssayEntity.getWritingTime() + 60 * 1000;
        AppUtils.showProgress();

        mModel.saveServer(request, new CallBack<String>() {

            @Override
            public void onSuccess(String retcode) {
                // The local copy is removed only after the server accepts the essay, so a failed
                // upload keeps the draft.
                cleanLocal();
                AppUtils.hideProgress();
                if (mView != null) {
                    mView.killMySelf();
                }
                // 保存结果回调
                XHLog.d(TAG, "saveLocal:" + retcode);
            }

            @Override
            public void onFail(int code, String msg, String details) {
                AppUtils.hideProgress();
                AppUtils.showToast(code + "", msg, null, details);
            }
        });
    }

    /**
     * 发表类按钮
     *
     * @param displayRange
     * @param title
     * @param content
     */
    public void publishArticle(int displayRange, String title, String content) {

        // Drafts are written locally before validation runs, so even invalid content is kept on
        // the device, and the writing time grows by one minute.
        if (isDraft()) {
            saveLocal(false, title, content);
        }
        if (!validate(title, content)) {
            return;
        }

        ArticleInputRequest request = new ArticleInputRequest();
        // Ids, type and writing time come from the entity, which saveLocal has just refreshed for
        // drafts. For non-drafts they come from the server copy.
        request.articleId = myEssayEntity.getId();
        request.taskId = myEssayEntity.getTaskId();
        request.displayRange = displayRange;
        request.articleType = myEssayEntity.getArticleType();
        request.title = title;
        request.content = content;
        request.writingTime = myEssayEntity.getWritingTime();

        AppUtils.showProgress();

        mModel.saveAndPublishArticle(request, new CallBack<String>() {

            @Override
            public void onSuccess(String retcode) {
                // Both the task events and PUBLISH_SUCCESS are sent only after the local copy is
                // deleted. The task events go out only when the essay belongs to a task.
                cleanLocal();
                // 任务文章提交，增加任务完成发表
                if (!TextUtils.isEmpty(mTaskId)) {
                    ToastUtil.showShort(XHApplication.getXHApplication(), "作文发表成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("taskId", mTaskId);
                    EventBus.getDefault().post(new MessageEvent("TASK_PUBLISHED"));
                    EventBus.getDefault().post(new MessageEvent("SUBMIT_TASK_ARTILCE"));
                }
                EventBus.getDefault().post(new MessageEvent("PUBLISH_SUCCESS"));
                AppUtils.hideProgress();
                if (mView != null) {
                    mView.killMySelf();
                }

            }

            @Override
            public void onFail(int code, String msg, String details) {
                AppUtils.hideProgress();
                AppUtils.showToast(code + "", msg, null, details);
            }
        });

    }

    /**
     * 是否为草稿
     *
     * @return
     */
    @Override
    public boolean isDraft() {

        // Ids without the prefix were loaded from the server in initData, so only empty or
        // temporary ids count as drafts.
        return TextUtils.isEmpty(mArticleId) || mArticleId.startsWith(TMP_PREFIX);
    }

    public boolean checkSaveBox() {
        // Only free essays that exist just on the device pass. mArticleId must be non-null, which
        // holds after initData.
        if (!TextUtils.isEmpty(mTaskId)) {
            AppUtils.showToast("任务文章不支持存云信箱");
            return false;
        }
        if (!mArticleId.startsWith(TMP_PREFIX)) {
            AppUtils.showToast("待修改文章不支持存云信箱");
            return false;
        }

        return true;
    }

    /**
     * 清理本地缓存
     */
    @Override
    public void cleanLocal() {
        // Deletes both the task's rows and the article's row, since a draft may be keyed by
        // either. Errors are printed and swallowed so that the success callbacks that call this
        // still close the screen.
        try {
            if (!TextUtils.isEmpty(mTaskId)) {
                DBUtil.getMyEssayEntiyService().deleteByTaskId(mTaskId);
            }
            if (!TextUtils.isEmpty(mArticleId)) {
                DBUtil.getMyEssayEntiyService().deleteById(mArticleId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取文章id
     *
     * @return
     */
    public String getArticleId() {
        return mArticleId;
    }

    /**
     * 获取最小字符限制
     *
     * @return
     */
    public int getMin() {
        if(workEntity != null){
            // A task limit of 0 means the task sets no limit, so the role-based config value
            // applies instead. The same rule holds in getMax.
            return workEntity.getMinWords() == 0? getLengthConfig().getMinLength() :workEntity.getMinWords();
        }
        return getLengthConfig().getMinLength();
    }

    /**
     * 获取最大字符限制
     *
     * @return
     */
    public int getMax() {

        if(workEntity != null){
            return workEntity.getMaxWords() == 0 ? getLengthConfig().getMaxLength() :workEntity.getMaxWords();
        }
        return getLengthConfig().getMaxLength();
    }

    private boolean checkIsEdited() {
        // Without a view or a loaded record there is nothing to compare, so the screen can close
        // without asking.
        if (null == mView || null == myEssayEntity) {
            return false;
        }
        boolean isEdited = false;
        String currentTitle = mView.getCurrentTitle();
        String currentContent = mView.getCurrentContent();

        String title = myEssayEntity.getTitle();
        String content = myEssayEntity.getContent();

        // A missing stored title or content is treated as "". A null value coming from the view
        // still compares as different and counts as an edit.
        if (title == null || title.length() == 0) {
            title = "";
        }
        if (content == null || content.length() == 0) {
            content = "";
        }
        // Either difference alone is enough to report the essay as edited.
        if (!title.equals(currentTitle)) {
            isEdited = true;
        }
        if (!content.equals(currentContent)) {
            isEdited = true;
        }

        return isEdited;
    }

}
