/*
 * Forwards appreciation requests and marks to ArticleService. saveServer saves,
 * saveAndPublishArticle saves and publishes, and saveMark sends the mark with a fixed first
 * argument of 1. Each result reaches the caller only through the CallBack passed in.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.model.IWriteAppreciationModel;
import com.xh.article.bean.MarkEntity;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.interfaces.IDraftEntity;

public class WriteAppreciationModel implements IWriteAppreciationModel {

    @Override
    public void saveLocal(IDraftEntity draftEntity, CallBack<String> callBack) {
        //todo 待实现
    }

    @Override
    public void saveServer(ArticleInputRequest request, CallBack<String> callBack) {
        ArticleService.saveArticle(request, callBack);
    }

    @Override
    public void saveAndPublishArticle(ArticleInputRequest request, CallBack<String> callBack) {
        ArticleService.saveAndPublishArticle(request, callBack);
    }

    @Override
    public void saveMark(MarkEntity mark, CallBack<String> callBack) {
        // The constant 1 is the first argument ArticleService.saveMark receives; the mark and
        // callBack pass through unchanged.
        ArticleService.saveMark(1, mark, callBack);
    }
}
