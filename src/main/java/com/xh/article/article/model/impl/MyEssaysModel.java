/*
 * Hands each essay operation to the matching ArticleService call along with the caller's callback,
 * keeping no local state or cache.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.model.IMyEssaysModel;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;

import java.util.List;

/**
 * <pre>
 *     desc   : 我的作文model
 * </pre>
 */

public class MyEssaysModel implements IMyEssaysModel {
    private final static String TAG = "MyEssaysModel";

    @Override
    public void getMyEssay(int page, CallBack<List<MyEssayEntiy>> callBack) {
        // page is forwarded unchanged to ArticleService.getMyEssaise.
        ArticleService.getMyEssaise(page, callBack);
    }

    @Override
    public void articlePublish(String userId, int imgStuId, int status, int isPay, CallBack<String> callBack) {
        // A fixed 2 is inserted as the second argument, between userId and imgStuId.
        ArticleService.articlePublish(userId,2, imgStuId,status,isPay,callBack);
    }

    @Override
    public void saveAndPublish(ArticleInputRequest request, CallBack<String> callBack) {
        // The interface's saveAndPublish maps onto ArticleService.saveAndPublishArticle, with the
        // request passed as given.
        ArticleService.saveAndPublishArticle(request,callBack);
    }

    @Override
    public void articleRepeal(String status, int originalId, CallBack<String> callBack) {
        // status stays a String here while originalId is an int, matching the interface.
        ArticleService.articleRepeal(status,originalId,callBack);
    }

    @Override
    public void checkWhetherEssay(CallBack<String> callBack) {
        ArticleService.checkWhetherEssay(callBack);
    }

    @Override
    public void deleteArticle(String articleId, CallBack<String> callBack) {
        ArticleService.deleteArticle(articleId,callBack);
    }

}
