/*
 * Fetches one mark's detail for an article by passing the article id, mark id and callback
 * straight to ArticleService.getMarkDetail, with no extra work here.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.bean.response.MarkDetailDTO;
import com.xh.article.mine.model.IMarkDetailModel;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;

public class MarkDetailModel implements IMarkDetailModel {
    @Override
    public void getMarkDetail(String articleId, String markId
            , CallBack<MarkDetailDTO> callBack) {
        ArticleService.getMarkDetail(articleId, markId, callBack);
    }
}
