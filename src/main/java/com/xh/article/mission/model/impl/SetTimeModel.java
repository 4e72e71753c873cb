/*
 * Passes the whole SetObjectReq and the callback straight to ArticleRequest.saveTaskReq. Nothing
 * is checked or changed here, and the result or failure reaches the caller only through the
 * callback.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.mission.bean.SetObjectReq;
import com.xh.article.mission.model.ISetTimeModel;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * Description 设置时间并布置作业 model层
 */
public class SetTimeModel implements ISetTimeModel {

    @Override
    public void saveTaskReq(SetObjectReq setObjectReq, XHRequestCallBack.HttpCallBack<String> callBack) {
        ArticleRequest.saveTaskReq(setObjectReq, callBack);
    }
}
