/*
 * Forwards article list and read-history calls to ArticleService with no extra handling.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.model.ILevelsModel;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;

import java.util.List;

/**
 * <pre>
 *     desc   : 作文标注model
 * </pre>
 */

public class LevelsModel implements ILevelsModel {
    private static final String TAG = "LevelsModel";
    @Deprecated
    @Override
    public void getArticles(int type, int page, int pageSize, CallBack<List<ArticleEntity>> back) {
        ArticleService.getArticleList(type, page, pageSize, back);
    }

    @Override
    public void getArticles(int type, int pageSize, CallBack<List<ArticleEntity>> back) {
        // Always requests page 0, so it returns only the first pageSize articles.
        ArticleService.getArticleList(type, 0, pageSize, back);
    }

    @Override
    public void updataReadHistory(String articleId, String userId, int origin, CallBack<String> back) {
        // userId is passed as given rather than read from the current user.
        ArticleService.updataReadHistory(articleId, userId,origin, back);
    }
}
