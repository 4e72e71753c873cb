/*
 * Forwards a class id to TaskService.getUnReviseArticles, which reports the article list through
 * the caller's callback. The model keeps no state.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.model.IUnRevisePageModel;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.TaskService;

import java.util.List;

public class UnRevisePageModel implements IUnRevisePageModel {
    @Override
    public void getUnReviseArticles(int classId, CallBack<List<ArticleEntity>> callBack) {
        TaskService.getUnReviseArticles(classId, callBack);
    }
}
