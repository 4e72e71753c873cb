/*
 * Declares paged and page-less article list fetches plus an asynchronous read-history update; the
 * page-less overload is marked deprecated here.
 */
package com.xh.article.article.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.common.http.CallBack;

import java.util.List;

/**
 * <pre>
 *     desc   : 标注范文model
 * </pre>
 */

public interface ILevelsModel {

    void getArticles(int type,int page,int pageSize,CallBack<List<ArticleEntity>> back);

    @Deprecated
    void getArticles(int type,int pageSize,CallBack<List<ArticleEntity>> back);

    void updataReadHistory(String articleId,String userId,int origin,CallBack<String> back);

}
