/*
 * Shared contract for writing screens: save a draft entity locally, save a request to the server,
 * or save and publish it in one call.
 */
package com.xh.article.article.model;

import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.common.http.CallBack;
import com.xh.common.interfaces.IDraftEntity;

public interface IWriteModel {

    void saveLocal(IDraftEntity request, CallBack<String> callBack);

    void saveServer(ArticleInputRequest request, CallBack<String> callBack);

    void saveAndPublishArticle(ArticleInputRequest request, CallBack<String> callBack);

}
