/*
 * Picks the ArticleService request that serves a column's article list. The request bean is first
 * stamped with the user type and then routed to the personal-library, recent-articles or
 * common-library call, and the callback is passed straight through.
 */
package com.xh.article.main.model.impl;

import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.main.model.ILibraryCommonListModel;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.util.UserInfoUtil;

public class LibraryCommonListModel implements ILibraryCommonListModel {


    @Override
    public void getColumnDatas(ArticleMaterialContentReqBean column, CallBack<ColumnArticleOutPut> callBack) {
        column.setUserType(UserInfoUtil.getUserType());
        // Library code 120 is checked first, so a bean with code 120 goes to getMyLibrary even
        // when isLastest() is true.
        if (column.getLibraryCode() == 120) {
            ArticleService.getMyLibrary(column, callBack);
        } else if (column.isLastest()) {
            ArticleService.getRecentArticle(column, callBack);
        } else {
            ArticleService.libCommon(column, callBack);
        }
    }
}
