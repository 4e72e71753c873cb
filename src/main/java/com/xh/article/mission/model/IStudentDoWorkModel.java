package com.xh.article.mission.model;

import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * Description 学生做作业 model层接口
 */
public interface IStudentDoWorkModel {

    /**
     * 使用已写的赏析完成作业
     *
     * @param articleId 文章id
     * @param taskId    作业id
     */
    void useAppreciationReq(String articleId, String taskId, XHRequestCallBack.HttpCallBack<String> callBack);
}
