package com.xh.article.mission.model;

import com.xh.article.mission.bean.SetObjectReq;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * Description 设置时间并布置作业 model层接口
 */
public interface ISetTimeModel {

    /**
     * 布置作业
     */
    void saveTaskReq(SetObjectReq setObjectReq, XHRequestCallBack.HttpCallBack<String> callBack);
}
