/*
 * Serves an article detail view, mostly by forwarding calls to ArticleService. checkExistArticle
 * instead builds a JudgeLocalReqBean from the current user and sends it through ArticleRequest. It
 * then adapts the XHRequestCallBack.HttpCallBack answer to the caller's CallBack.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.model.INiceArticleDetailModel;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.MarkEntity;
import com.xh.article.mission.bean.ExistArticleBean;
import com.xh.article.mission.bean.JudgeLocalReqBean;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHLog;

public class NiceArticleDetailModel implements INiceArticleDetailModel {
    @Override
    public void getArticleDetail(String articleId, CallBack<ColumnArticleEntity> back) {
        ArticleService.getNiceArticleDetail(articleId, back);
    }

    @Override
    public void whetherAppreciate(String articleId, String userId, CallBack<String> back) {
        ArticleService.whetherAppreciate(articleId,userId,back);
    }

    @Override
    public void checkToAllQuotes(String articleId, CallBack<String> back) {
        ArticleService.checkToAllQuotes(articleId, back);
    }

    @Override
    public void checkExistArticle(String originalId, CallBack<ExistArticleBean> httpCallBack) {
        JudgeLocalReqBean bean = new JudgeLocalReqBean();
        // The task id is set to the empty string and the article type is fixed at 3. Only
        // originalId comes from the caller; the user id and user type come from the current user.
        bean.setTaskId("");
        bean.setUserId(CommonUtil.getUserId());
        bean.setArticleType(3);
        bean.setOriginalId(originalId);
        bean.setUserType(UserInfoUtil.getUserType());
        ArticleRequest.judgeLocal(bean, new XHRequestCallBack.HttpCallBack<ExistArticleBean>() {
            @Override
            public void success(ExistArticleBean existArticle) {
                // Logs the response, then forwards it unchanged; on both paths a null callback is
                // skipped.
                XHLog.d("checkExistArticle", "请求成功:" + existArticle);
                if (httpCallBack != null) {
                    httpCallBack.onSuccess(existArticle);
                }
            }

            @Override
            public void failed(int httpCode, String exception) {
                if (httpCallBack != null) {
                    // The failure text goes in as errorMsg, and getHttpMsg() fills the third
                    // argument, which CallBack names url elsewhere in this package.
                    httpCallBack.onFail(httpCode, exception, getHttpMsg());
                }
            }
        });
    }

    @Override
    public void saveMark(MarkEntity markEntity, CallBack<String> back) {
        // A fixed 1 is passed ahead of the mark.
        ArticleService.saveMark(1, markEntity, back);
    }


}
