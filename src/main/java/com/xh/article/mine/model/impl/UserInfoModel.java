/*
 * Wraps user-info server calls. Each method builds its request from its arguments and the current
 * user's stored details, then forwards it to ArticleRequest or UserService. Results come back only
 * through the given callback, and no state is kept between calls.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.mine.bean.GetUserInfoReq;
import com.xh.article.mine.bean.SetBannedReqBean;
import com.xh.article.mine.model.IUserInfoModel;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.http.requests.UserService;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class UserInfoModel implements IUserInfoModel {
    /**
     * 设置用户禁言
     */
    @Override
    public void setBannedReq(int classId, long studentId, int forbidDay, XHRequestCallBack.HttpCallBack httpCallBack) {
        // The request carries a one-element list, so each call bans a single student. classId is
        // sent as text, e.g. 7 becomes "7", and studentId is narrowed to int.
        List<SetBannedReqBean.StudentListBean> studentList = new ArrayList<>();
        SetBannedReqBean.StudentListBean bean = new SetBannedReqBean.StudentListBean();
        bean.setStudentId((int) studentId);
        bean.setClassId(String.valueOf(classId));
        studentList.add(bean);
        SetBannedReqBean setBannedReqBean = new SetBannedReqBean();
        setBannedReqBean.setUserType(UserInfoUtil.getUserType());
        setBannedReqBean.setForbidDay(forbidDay);
        // The banning teacher is always the current user, whose id is narrowed to int.
        setBannedReqBean.setTeacherId(((int) UserInfoUtil.getId()));
        setBannedReqBean.setTeacherName(UserInfoUtil.getName());
        setBannedReqBean.setStudentList(studentList);
        ArticleRequest.setBannedReq(setBannedReqBean, httpCallBack);
    }

    /**
     * 获取对应用户信息
     */
    @Override
    public void getUserInfo(long userId, int userType, XHRequestCallBack.HttpCallBack httpCallBack) {
        GetUserInfoReq req = new GetUserInfoReq();
        // userId is narrowed to int before it is sent.
        req.setUserId((int) userId);
        req.setUserType(userType);
        // userType is passed through unchanged, and the reply goes only to httpCallBack.
        UserService.getUserInfo(req, httpCallBack);
    }

    /**
     * 获取禁言信息
     */
    @Override
    public void getForbidInfo(XHRequestCallBack.HttpCallBack httpCallBack) {
        UserService.getForbidInfo(httpCallBack);
    }

    /**
     * 排行榜数据获取
     */
    @Override
    public void getLeaderBoard(CallBack<String> callBack) {
        // The leaderboard is requested for the current user's id; no user id is taken as an
        // argument.
        UserService.getLeaderBoard(UserInfoUtil.getId(), callBack);
    }
}
