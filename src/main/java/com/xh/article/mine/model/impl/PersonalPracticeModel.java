/*
 * Sends a request for a user's personal articles. The filter and paging arguments are copied into
 * a GetPersonalArticleReqBean and passed to ArticleRequest, and the server reply reaches the
 * caller only through httpCallBack. No state is kept and no local cache is read.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.bean.GetPersonalArticleReqBean;
import com.xh.article.mine.model.IPersonalPracticeModel;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

public class PersonalPracticeModel implements IPersonalPracticeModel {
    @Override
    public void getPersonalArticleReq(int userId, int articleLevel, int articleType,
                                      int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack) {
        GetPersonalArticleReqBean bean = new GetPersonalArticleReqBean();
        bean.setArticleType(articleType);
        bean.setUserId(userId);
        bean.setArticleLevel(articleLevel);
        bean.setPage(page);
        bean.setPageSize(pageSize);
        ArticleRequest.getPersonalArticleReq(bean, httpCallBack);
    }
}
