package com.xh.article.mission.presenter;

import android.os.Bundle;

import com.xh.article.mission.bean.SetObjectReq;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * The select methods return the upload-time day count as a String.
 */
public interface ISetTimePresenter extends IBasePresenter {

    /**
     * 检查上传时间是否为空
     *
     * @return String  上传时间天数
     */
    String select();

    /**
     * 检查上传时间是否为空（这里语音时间为表示不能为空）
     *
     * @return String  上传时间天数
     */
    String select1();
    /***
     * 检查上传时间是否为空（视频时间为表示不能为空）
     *
     * @return String  上传时间天数
     */
    String select2();

    /***
     * 检查上传时间是否为空（附件时间为表示不能为空）
     *
     * @return String  上传时间天数
     */
    String select3();

    /**
     * 保存设置作业内容
     */
    void saveTask(SetObjectReq mSetObjectReq);

    /**
     * saveTask takes its request explicitly, so the saved object need not be the one returned
     * here.
     */
    SetObjectReq getTaskObject();


    /**
     * 转换时间
     * @param dayOffset
     * @return
     */
    String getWeek(int dayOffset);

    /**
     * 设置交作业列表时间
     * @param dayOffset
     */
    void setHandOverDate(int dayOffset);

    /**
     * 获取设置作业上传时间
     * @param bundle
     */
    void getTaskBean(Bundle bundle);

}
