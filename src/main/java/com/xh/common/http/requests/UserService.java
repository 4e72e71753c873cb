/*
 * Wraps user-related requests in static methods. schoolWhetherCharacter returns an RxJava Single
 * built with HTTPRequest; the other methods send through HttpBaseReq and answer through callbacks.
 * The two user-info methods set the user id on the returned UserInfo and turn a null body into a
 * failure with code -1. Failures go through FailHandler.handleFail, with the overload chosen by
 * the callback type.
 */
package com.xh.common.http.requests;

import android.text.TextUtils;

import com.xh.article.bean.SchoolWhetherCharacter;
import com.xh.article.bean.UserInfo;
import com.xh.article.mine.bean.GetUserInfoReq;
import com.xh.common.exception.ErrorInfo;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.common.http.CallBack;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.util.UserInfoUtil;
import com.xh.tingsd.commoncore.http.base.HTTPRequest;
import com.xh.tingsd.commoncore.manger.UserInfoManager;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHLog;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 网络请求：用户相关
 */
public class UserService {
    private static final String TAG = "UserService";

    /**
     * 查询用户所在学校的性质；没有学校时直接返回默认结果
     */
    public static Single<SchoolWhetherCharacter> schoolWhetherCharacter() {
        // With no school id, no request is sent and a ready-made SchoolWhetherCharacter(2000, "",
        // 2) is emitted at once.
        Integer schoolId = UserInfoManager.get().getSchoolId();
        if (schoolId == null) {
            return Single.just(new SchoolWhetherCharacter(2000, "", 2));
        }
        Map<String, String> map = new HashMap<>();
        // The id is sent as a string parameter named "schoolId".
        map.put("schoolId", schoolId.toString());
        return HTTPRequest.sendGet("/api/v1/school/whetherCharacter")
                          .setData(map)
                          .send(SchoolWhetherCharacter.class);
    }

    /**
     * 获取排行榜数据
     * /api/v1/${userId}/leaderboard
     */
    public static void getLeaderBoard(long userId, CallBack<String> callBack) {
        String url = String.format(Locale.getDefault(), "/api/v1/%s/leaderboard", userId);
        HttpBaseReq.requestGet(url, null, new BaseRequestCallBack<String>() {
            @Override
            public void success(String result) {
                if (null != callBack) {
                    // A null or empty body is turned into "0" before it is handed on, so callers
                    // always get a non-empty string. The body is logged only after the callback
                    // returns.
                    callBack.onSuccess(TextUtils.isEmpty(result) ? "0" : result);
                }
                XHLog.d(TAG, "result:" + result);
            }

            @Override
            public void failed(int errCode, String errMsg, boolean isNeedChange, ErrorInfo err) {
                // Uses the FailHandler overload that keeps isNeedChange and the ErrorInfo from the
                // four-argument failure callback.
                FailHandler.handleFail(errCode, errMsg, isNeedChange, err, callBack);
                XHLog.d(TAG, "failed:" + errCode + " = msg:" + errMsg);
            }
        });
    }



    /**
     * The callback is a raw HttpCallBack, so success gets a UserInfo without type checking.
     */
    public static void getUserInfo(GetUserInfoReq userInfoReq, XHRequestCallBack.HttpCallBack callback) {
        String url = String.format(Locale.getDefault(), "/api/v4/user/%s/info", userInfoReq.getUserId());
        HttpBaseReq.requestGet(url, userInfoReq, new XHRequestCallBack.HttpCallBack<UserInfo>() {
            @Override
            public void success(UserInfo result) {
                if (result != null) {
                    // The requested user id overwrites whatever id the response carried, so the
                    // caller sees the id it asked for.
                    result.setUserId(userInfoReq.getUserId());
                    if (callback != null) {
                        callback.success(result);
                    }
                } else {
                    if (callback != null) {
                        // A null body is reported as a failure with code -1 instead of a success
                        // with null.
                        callback.failed(-1, "用户信息获取异常");
                    }
                }

            }

            @Override
            public void failed(int errCode, String errMsg) {
                FailHandler.handleFail(errCode, errMsg, getBusinessErrorMsg(), callback);
            }
        });
    }

    /*获取用户禁言信息
     * */
    public static void getForbidInfo(XHRequestCallBack.HttpCallBack callback) {
        // The id is read once and captured, so the path and the id set on the result below always
        // match.
        long userId = UserInfoUtil.getId();
        String url = String.format(Locale.getDefault(), "/api/v1/user/%s/forbid", userId);
        HttpBaseReq.requestGet(url, null, new XHRequestCallBack.HttpCallBack<UserInfo>() {
            @Override
            public void success(UserInfo result) {
                if (result != null) {
                    result.setUserId(userId);
                    if (callback != null) {
                        callback.success(result);
                    }

                } else if (callback != null) {
                    // Same null handling as getUserInfo: failure with code -1 and the same
                    // message.
                    callback.failed(-1, "用户信息获取异常");
                }
            }
            @Override
            public void failed(int errCode, String errMsg) {
                FailHandler.handleFail(errCode, errMsg, getBusinessErrorMsg(), callback);
            }
        });
    }
}
