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
     * @param spk_limit 1不限制 2局部禁言 3全局禁言
     * @param list      禁言学生列表
     */
    void speakLimit(List<AnExcuseStudentInfoBean> list, int spk_limit, XHRequestCallBack.HttpCallBack<String> callBack);

    /**
     * 功能说明：口型
     *
     * 请求参数
     *
     * @param mouth_type 1不限制 2禁止说话 3强制说话
     * @param list       学生列表
     */
    void selfTranTimes(int mouth_type, List<AnExcuseStudentInfoBean> list, XHRequestCallBack.HttpCallBack<String> callBack);

    /**
     * 功能说明：获取老师所教班级的学生列表
     *
     * 请求参数
     *
     * @param classId  所教班级id
     * @param parentId 所教班级的父节点id
     */
    void getAllStudentReq(String classId, long parentId, XHRequestCallBack.HttpCallBack<StudentDetailsResponse> callBack);


    /**
     * 功能说明：获取自己权限下的学生列表
     *
     * 请求参数
     *
     * @param classId  班级id
     * @param parentId 所教班级的父节点id
     */
    void getClassStudentList(String classId, long parentId, String keyword);
}
