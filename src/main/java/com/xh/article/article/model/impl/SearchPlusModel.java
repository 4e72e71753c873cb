/*
 * Routes a search to one of two ArticleService endpoints, chosen by the bean's sub type name.
 */
package com.xh.article.article.model.impl;

import android.text.TextUtils;

import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.article.model.ISearchPlusModel;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;

public class SearchPlusModel implements ISearchPlusModel {
    @Override
    public void search(ArticleMaterialContentReqBean bean, CallBack<ColumnArticleOutPut> callBack) {
        // A name containing the literal 自加 goes to getMyLibrary; a null, empty or any other name
        // goes to libCommon. The bean itself must not be null.
        if (!TextUtils.isEmpty(bean.getQuestionSubTypeName()) && bean.getQuestionSubTypeName().contains("自加")) {
            ArticleService.getMyLibrary(bean, callBack);
        } else {
            ArticleService.libCommon(bean, callBack);
        }

    }
}
