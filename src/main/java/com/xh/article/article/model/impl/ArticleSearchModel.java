/*
 * Runs an article search through ArticleService and stores any returned articles in the local
 * database. It then forwards the response or the failure to the caller's callback.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.model.IArticleSearchModel;
import com.xh.article.bean.request.SearchInputDTO;
import com.xh.common.db.DBUtil;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.xhcore.common.util.XHLog;

import java.util.Locale;

public class  ArticleSearchModel implements IArticleSearchModel {

    private static final String TAG = "ArticleSearchModel";

    @Override
    public void articleSearch(SearchInputDTO inputDTO, CallBack<BaseResponse<ArticleEntity>> callBack) {
        // A null input never reaches the network: it is logged and answered with onSuccess(null),
        // so callers must handle a null response on the success path.
        if(inputDTO == null){
            XHLog.e(TAG, String.format(Locale.getDefault(),"%s is null", SearchInputDTO.class.getSimpleName()));
            if(callBack != null) callBack.onSuccess(null);
            return;
        }
        ArticleService.articleSearch(inputDTO, new CallBack<BaseResponse<ArticleEntity>>() {
            @Override
            public void onSuccess(BaseResponse<ArticleEntity> responseArticle) {
                // A database error is caught and printed here, so it cannot stop the caller from
                // receiving the response.
                try {
                    // 保存到本地数据库
                    if(responseArticle != null && responseArticle.getData() != null){
                        java.util.List<ArticleEntity> articleEntity = responseArticle.getData();
                        DBUtil.getArticleEntityService().insertOrUpdate(articleEntity);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                // Runs after the storage attempt and passes the response on even when the response
                // or its data is null.
                if(callBack != null) callBack.onSuccess(responseArticle);
            }

            @Override
            public void onFail(int code, String errorMsg, String url) {
                // Failures pass through unchanged, and nothing is stored.
                if(callBack != null) callBack.onFail(code, errorMsg, url);
            }
        });
    }

}
