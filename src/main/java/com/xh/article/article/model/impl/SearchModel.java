/*
 * Completes a search bean with the user type and the current user id, then sends it through
 * ArticleRequest.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.model.ISearchModel;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;

public class SearchModel implements ISearchModel {

    @Override
    public void searchReq(boolean hasSubTypeFilter,int questionUserType,ArticleMaterialContentReqBean bean, XHRequestCallBack.HttpCallBack back) {
        // Writes into the caller's bean, so bean must not be null, and the caller sees these
        // fields changed afterwards.
        bean.setQuestionUserType(questionUserType);
        bean.setUserId(CommonUtil.getUserId());
        ArticleRequest.searchReq(hasSubTypeFilter,questionUserType,bean, back);
    }
}
