/*
 * Sends composition requests straight to ArticleService, one call per method, with no state of its
 * own: saveServer maps to saveArticle and saveAndPublishArticle to the save-and-publish call, and
 * results reach the caller only through the given CallBack.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.model.IWriteCompositionModel;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.interfaces.IDraftEntity;

public class WriteCompositionModel implements IWriteCompositionModel {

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
}
