/*
 * Loads the user's marks and deletes a mark by id, passing each call with the caller's callback to
 * ArticleService.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.bean.response.MarkOutputDTO;
import com.xh.article.mine.model.IMyMarkListModel;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;

public class MyMarkListModel implements IMyMarkListModel {
    @Override
    public void getMarks(int userType, int page, int pageSize, CallBack<MarkOutputDTO> callBack) {
        // The first argument is fixed at 1.
        ArticleService.getMarks(1, userType, page, callBack);
    }

    @Override
    public void deleteMark(String markId, CallBack<String> callBack) {
        ArticleService.deleteMark(markId, callBack);
    }
}
