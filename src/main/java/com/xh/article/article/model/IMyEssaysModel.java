/*
 * Declares the asynchronous operations on a user's own essays: paged listing, publishing,
 * repealing, saving and publishing in one call, a check call and deletion, each answering through
 * a CallBack.
 */
package com.xh.article.article.model;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.common.http.CallBack;

import java.util.List;

/**
 * <pre>
 *     desc   : 我的作文model
 * </pre>
 */

public interface IMyEssaysModel {
    void getMyEssay(int page, CallBack<List<MyEssayEntiy>> httpCallBack);
    /**
     * 发布作文
     */
    @Deprecated
    void articlePublish(String userId, int imgStuId, int status, int isPay, CallBack<String> callBack);


    void articleRepeal(String status, int originalId, CallBack<String> callBack);

    void saveAndPublish(ArticleInputRequest request, CallBack<String> callBack);

    void checkWhetherEssay(CallBack<String> callBack);

    void deleteArticle(String articleId, CallBack<String> callBack);
}
