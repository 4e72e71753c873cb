package com.xh.article.mission.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Description 未提交作业的学生 presenter
 */

public interface INotSubmitPresenter extends IBasePresenter {

    /**
     * 设置未提交学生集合
     */
    void setContactIds();

    /**
     * 获取数据
     *
     * @param bundle
     */
    void getNotSubmitData(Bundle bundle);

    /**
     * 获取未提交学生集合
     *
     * @return
     */
    int[] getContactIds();

    /**
     * 获取消息标题
     *
     * @return
     */
    String getNoticeTitle();

    /**
     * 获取消息发送内容
     *
     * @return
     */
    String getMsgContent();

    /**
     * 更新list
     */
    void notifyAdapter();

    /**
     * 设置contactId
     */
    void setContactId(int contactId);
}
