/*
 * Contract for loading a library column's article data, delivered asynchronously through a
 * CallBack rather than returned.
 */
package com.xh.article.main.model;

import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.common.http.CallBack;

public interface ILibraryCommonListModel {
   void getColumnDatas(ArticleMaterialContentReqBean column, CallBack<ColumnArticleOutPut> callBack);
}
