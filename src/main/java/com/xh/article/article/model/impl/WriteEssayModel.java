/*
 * Stores essay drafts in the local greenDAO table and forwards server saves and publishes to
 * ArticleService. The deprecated saveLocal looks a draft up by id. A match whose id starts with
 * "tmp" stays local, any other match is also sent through saveArticle, and no match inserts a new
 * row filled from UserInfoUtil. The newer saveLocal writes a MyEssayEntiy through an RxJava Maybe
 * and reports a fixed message through CallBack.
 */
package com.xh.article.article.model.impl;

import android.text.TextUtils;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.model.IWriteEssayModel;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.article.greendao.MyEssayEntiyDao;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.interfaces.IDraftEntity;
import com.xh.common.util.UserInfoUtil;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class WriteEssayModel implements IWriteEssayModel {

    /**
     * Release status written for drafts kept only on the device, both for new rows and for "tmp"
     * drafts.
     */
    public static final int LOCAL_SAVE = 0;

    @Override
    @Deprecated
    public void saveLocal(String articleId, String title, String content,
                          String taskId,
                          long writingTime, CallBack<String> callBack) {
        // unique() gives null when no row has this id, which selects the insert branch below.
        MyEssayEntiy myEssayEntiy = DBUtil.getMyEssayEntiyService()
                .queryBuilder().where(MyEssayEntiyDao.Properties.Id.eq(articleId)).unique();
        // Set when the server is asked to save, so the local success message at the end is not
        // also sent to callBack.
        boolean savedToServer = false;
        if (myEssayEntiy != null) {//本地有，更新数据
            myEssayEntiy.setTitle(title);
            myEssayEntiy.setContent(content);
            // An id starting with "tmp" marks a draft that was never stored on the server. "tmp1"
            // only gets a fresh create time, while any other id is also sent to saveArticle.
            if (articleId.startsWith("tmp")) {//如果是本地数据
                myEssayEntiy.setReleaseStatus(LOCAL_SAVE);
                myEssayEntiy.setCreateTime(System.currentTimeMillis());
            } else {//写作练习 未发布作品保存时 id=作品Id
                //更新服务端
                saveArticle(2, articleId, title, content,
                        null, null, null, writingTime, callBack);
                savedToServer = true;
            }
        } else { //无本地数据，第一次存到本地
            myEssayEntiy = new MyEssayEntiy();
            myEssayEntiy.setId(articleId);
            myEssayEntiy.setTitle(title);
            myEssayEntiy.setContent(content);
            myEssayEntiy.setUserName(UserInfoUtil.getUserName());
            // The long user id is cast to int, so values above Integer.MAX_VALUE wrap.
            myEssayEntiy.setUserId((int) UserInfoUtil.getId());
            myEssayEntiy.setArticleType(2);
            myEssayEntiy.setArticleLevel(1);
            myEssayEntiy.setPublishedTime(0L);
            // A null or empty taskId is stored as an empty string.
            myEssayEntiy.setTaskId(TextUtils.isEmpty(taskId) ? "" : taskId);
            myEssayEntiy.setCreateTime(System.currentTimeMillis());
            myEssayEntiy.setWritingTime(writingTime);
            myEssayEntiy.setClassId(UserInfoUtil.getClassId());
            myEssayEntiy.setClassName(UserInfoUtil.getClassName());
            myEssayEntiy.setSchoolId(UserInfoUtil.getSchoolId());
            myEssayEntiy.setSchoolName(UserInfoUtil.getSchoolName());
            myEssayEntiy.setReleaseStatus(LOCAL_SAVE);
        }
        // Runs on every path, so a draft sent to the server still has its new title and content
        // written locally.
        DBUtil.getMyEssayEntiyService().insertOrUpdate(myEssayEntiy);
        // callBack may be null. When a server save was started, the server result goes to callBack;
        // otherwise success is reported as soon as the local write returns.
        if (callBack != null && !savedToServer) {
            callBack.onSuccess("保存完成");
        }
    }

    /**
     * 调用接口保存数据
     *
     */
    @Override
    @Deprecated
    public void saveArticle(int articleType, String articleId, String title,
                            String content, String originalId, String originalName,
                            String taskId, long writingTime, CallBack<String> callBack) {
        // Copies each argument into one request; null fields pass through as they are.
        ArticleInputRequest saveReq = new ArticleInputRequest();
        saveReq.articleType = articleType;
        saveReq.articleId = articleId;
        saveReq.title = title;
        saveReq.content = content;
        saveReq.originalId = originalId;
        saveReq.originalName = originalName;
        saveReq.taskId = taskId;
        saveReq.writingTime = writingTime;
        ArticleService.saveArticle(saveReq, callBack);
    }

    @Override
    public void saveLocal(IDraftEntity draftEntity, CallBack<String> callBack) {
        if (draftEntity instanceof MyEssayEntiy) {
            MyEssayEntiy essayEntiy = (MyEssayEntiy) draftEntity;
            Maybe.create(new MaybeOnSubscribe<MyEssayEntiy>() {
                @Override
                public void subscribe(MaybeEmitter<MyEssayEntiy> emitter)
                        throws Exception {
                    emitter.onSuccess(essayEntiy);
                }
            }).map(new Function<MyEssayEntiy, String>() {
                @Override
                public String apply(MyEssayEntiy myEssayEntiy) throws Exception {
                    DBUtil.getMyEssayEntiyService().insertOrUpdate(myEssayEntiy);
                    return "您的作品已保存，请别忘记她哦";
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String string) throws Exception {
                            if (callBack != null) {
                                callBack.onSuccess(string);
                            }
                        }
                    });
        } else {
            // Any other draft type is answered with code -1 and empty strings, and nothing is
            // written.
            callBack.onFail(-1, "", "");
        }
    }

    @Override
    public void saveServer(ArticleInputRequest request, CallBack<String> callBack) {
        ArticleService.saveArticle(request, callBack);
    }

    @Override
    public void saveAndPublishArticle(ArticleInputRequest request, CallBack<String> callBack) {
        ArticleService.saveAndPublishArticle(request, callBack);
    }
}
