/*
 * Query naming whose profile to fetch, by user id and user type; both ints hold 0 until set.
 */
package com.xh.article.mine.bean;

/**
 * Query of USER_INFO.
 */
public class GetUserInfoReq {
    private int userId;
    private int userType;

    public GetUserInfoReq() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
