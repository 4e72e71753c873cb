/*
 * Declares an asynchronous article search that takes a SearchInputDTO and hands the whole
 * BaseResponse of ArticleEntity to the callback.
 */
package com.xh.article.article.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.request.SearchInputDTO;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;

/**
 * <pre>
 *     Description 【作文】搜索范文
 * </pre>
 */


public interface IArticleSearchModel {
    void articleSearch(SearchInputDTO inputDTO, CallBack<BaseResponse<ArticleEntity>> callBack);
}
