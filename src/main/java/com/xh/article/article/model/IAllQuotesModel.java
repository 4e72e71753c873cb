/*
 * Declares one paged, callback-based lookup of articles tied to a task id, a type and an origin.
 */
package com.xh.article.article.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.common.http.CallBack;

import java.util.List;

/**
 * <pre>
 *     desc   : 文章范文等Model
 * </pre>
 */

public interface IAllQuotesModel  {
    void getArticles(String taskId,int type,int page,int pageSize,int origin,CallBack<List<ArticleEntity>> back);
}
