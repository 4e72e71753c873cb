/*
 * Declares a single asynchronous search from an ArticleMaterialContentReqBean whose result arrives
 * as a ColumnArticleOutPut.
 */
package com.xh.article.article.model;

import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.common.http.CallBack;

/**
 * <pre>
 *     desc   : 搜索范文model
 * </pre>
 */

public interface ISearchPlusModel {

    void search(ArticleMaterialContentReqBean bean, CallBack<ColumnArticleOutPut> callBack);

}
