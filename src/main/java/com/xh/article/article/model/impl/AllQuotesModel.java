/*
 * Passes article lookups straight to ArticleService, with no local caching.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.model.IAllQuotesModel;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;

import java.util.List;

/**
 * <pre>
 *     desc   : 作文范文等model
 * </pre>
 */

public class AllQuotesModel implements IAllQuotesModel {
    @Override
    public void getArticles(String id, int type, int page, int pageSize,int origin, CallBack<List<ArticleEntity>> back) {
        // Arguments keep their order, so the first parameter, named id here, fills the taskId slot
        // of the interface.
        ArticleService.getAllQuotes(id, type, page, pageSize,origin, back);
    }
}
