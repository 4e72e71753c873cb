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
     * @param privilege    用户权限
     * @param httpCallBack 回调接口
     */
    void getUserInfo(long userId, int privilege, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 设置禁言
     *
     * @param privilege   当前权限
     * @param userId      被设置禁言的用户ID
     * @param httpCallBack 回调接口
     */
    void setBannedReq(int privilege, long userId, int type, XHRequestCallBack.HttpCallBack httpCallBack);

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
