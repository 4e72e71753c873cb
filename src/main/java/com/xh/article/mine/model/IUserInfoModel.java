package com.xh.article.mine.model;

import com.xh.common.http.CallBack;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * 用户信息页面数据层
 */
public interface IUserInfoModel {

    /**
     * 获取用户信息
     *
     * @param userId       用户ID
     * @param userType     用户类型
     * @param httpCallBack 回调接口
     */
    void getUserInfo(long userId, int userType, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 设置禁言
     *
     * @param classId     班级ID
     * @param studentId   被设置禁言的用户ID
     * @param forbidDay   禁言天数
     * @param httpCallBack 回调接口
     */
    void setBannedReq(int classId, long studentId, int forbidDay, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 获取被禁言的信息
     * @param httpCallBack 回调接口
     */
    void getForbidInfo(XHRequestCallBack.HttpCallBack httpCallBack);


    /**
     * Leader board request; unlike the other methods here it takes no arguments besides the
     * callback and reports through CallBack<String>.
     */
    void getLeaderBoard(CallBack<String> callBack);

}
