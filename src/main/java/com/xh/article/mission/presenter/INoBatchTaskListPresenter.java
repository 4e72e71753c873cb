package com.xh.article.mission.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * modifyMessage reports only through the callback it is given.
 */
public interface INoBatchTaskListPresenter extends IBasePresenter, IBaseBatchTaskPresenter {

    /**
     * 获取班级文章列表
     *
     * @param classId 班级Id
     */
    void getStudentTaskList(String classId);


    /**
     * 获取批改详情
     *
     */
    void loadMoreTaskDetail();

    /**
     * 获取班级id
     *
     * @return
     */
    String getClassId();

    /**
     * 修改评语
     */
    void modifyMessage(long articleId, String message, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 获取Bundle中的数据
     */
    void initArgFromBundle(Bundle bundle);
}
