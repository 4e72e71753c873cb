/*
 * Pairs a synchronous local query for stored column articles with two network requests: column
 * articles by sub type, and recommended articles for a user.
 */
package com.xh.article.article.model;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * <pre>
 *     desc   : 副刊页model
 * </pre>
 */

public interface IArticleViceModel {


  List<ColumnArticleEntity> getCollectionArticleDb(int questionSubType, int offset);

  void columnArticleReq(int page, int questionSubType, int pageSize, XHRequestCallBack.HttpCallBack back);

  void recommendArticleReq(int userId, int page, int pageSize, XHRequestCallBack.HttpCallBack back);

}
