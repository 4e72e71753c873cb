/*
 * Builds a UseAppreciationReqBean from the article and task ids and sends it with
 * ArticleRequest.useAppreciationReq. The String result or the failure comes back only through the
 * callback.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.mission.bean.UseAppreciationReqBean;
import com.xh.article.mission.model.IStudentDoWorkModel;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * Description 学生做作业 model层
 */
public class StudentDoWorkModel implements IStudentDoWorkModel {

    @Override
    public void useAppreciationReq(String articleId, String taskId, XHRequestCallBack.HttpCallBack<String> callBack) {
        UseAppreciationReqBean bean = new UseAppreciationReqBean();
        bean.setArticleId(articleId);
        bean.setTaskId(taskId);
        // The user id comes from the current login, so the caller supplies only the two ids.
        bean.setUserId(CommonUtil.getUserId());
        ArticleRequest.useAppreciationReq(bean, callBack);
    }
}
