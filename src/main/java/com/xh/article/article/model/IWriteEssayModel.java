/*
 * Adds two deprecated saves to the shared write operations; they take the essay's fields one by
 * one instead of an IDraftEntity or an ArticleInputRequest.
 */
package com.xh.article.article.model;

import com.xh.common.http.CallBack;

/**
 * <pre>
 *     desc   : 我的作文model
 * </pre>
 */

public interface IWriteEssayModel extends IWriteModel {

    @Deprecated
    void saveLocal(String articleId, String title,  String content, String taskId, long writingTime,CallBack<String> callBack);

    @Deprecated
    void saveArticle(int articleType, String articleId, String title, String content, String originalId, String originalName, String taskId, long writingTime, CallBack<String> callBack);


}
