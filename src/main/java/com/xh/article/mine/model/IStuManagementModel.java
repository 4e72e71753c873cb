package com.xh.article.mine.model;

import com.xh.article.mine.bean.AnExcuseStudentInfoBean;
import com.xh.article.mine.bean.StudentDetailsAZBean;
import com.xh.article.mine.bean.StudentDetailsResponse;
import com.xh.article.mine.bean.TimeManagementReqBean2;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/***
 * 文件名：ISingleStuManagementModel
 * 描述：学生管理,按单个
 */


public interface IStuManagementModel {
    /***
     * 功能说明：(对单个学生)延时
     *
     * 请求参数
     * @param reqBean 请求对象
     */
    void timeManagementReq(TimeManagementReqBean2 reqBean, BaseRequestCallBack<String> callBack);

    /***
     * 功能说明：指定小老师
     *
     * 请求参数
     * @param studentDetailsAZBea 请求对象
     */
    void setDelegate(StudentDetailsAZBean studentDetailsAZBea, XHRequestCallBack.HttpCallBack<String> callBack);

    /**
     * 功能说明：禁言
     *
     * 请求参数
     *
     * @param forbidDay 禁言天数
     * @param list      禁言学生列表
     */
    void speakLimit(List<AnExcuseStudentInfoBean> list, int forbidDay, XHRequestCallBack.HttpCallBack<String> callBack);

    /**
     * 功能说明：口型
     *
     * 请求参数
     *
     * @param times 自主训练次数
     * @param list       学生列表
     */
    void selfTranTimes(int times, List<AnExcuseStudentInfoBean> list, XHRequestCallBack.HttpCallBack<String> callBack);

    /**
     * 功能说明：获取老师所教班级的学生列表
     *
     * 请求参数
     *
     * @param teacherId 老师id
     * @param classId   所教班级id
     */
    void getAllStudentReq(String teacherId, long classId, XHRequestCallBack.HttpCallBack<StudentDetailsResponse> callBack);


    /**
     * 功能说明：获取自己权限下的学生列表
     *
     * 请求参数
     *
     * @param teacherId 老师id
     * @param classId   班级id
     * @param className 班级名称
     */
    void getClassStudentList(String teacherId, long classId, String className);
}
