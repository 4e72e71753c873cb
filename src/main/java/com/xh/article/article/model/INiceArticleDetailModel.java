/*
 * Declares the calls behind an article detail view: loading the article, checking for an existing
 * appreciation and for a quotes link, saving a mark, and checking for an existing article by
 * original id.
 */
package com.xh.article.article.model;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.MarkEntity;
import com.xh.article.mission.bean.ExistArticleBean;
import com.xh.common.http.CallBack;

public interface INiceArticleDetailModel {
    void getArticleDetail(String articleId, CallBack<ColumnArticleEntity> back);
    //是否已点赞
    void whetherAppreciate(String articleId, String userId, CallBack<String> back);
    void checkToAllQuotes(String articleId, CallBack<String> back);
    void saveMark(MarkEntity markEntity, CallBack<String> back);
    void checkExistArticle(String originalId, CallBack<ExistArticleBean> httpCallBack);
}
