/*
 * Declares one search request that hands its result to an XHRequestCallBack.HttpCallBack rather
 * than a CallBack.
 */
package com.xh.article.article.model;

import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.xhcore.common.http.XHRequestCallBack;

public interface ISearchModel {
    void searchReq(boolean hasSubTypeFilter, int questionUserType, ArticleMaterialContentReqBean model, XHRequestCallBack.HttpCallBack back);
}
