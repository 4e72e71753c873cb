/*
 * Singleton that reads the platform's logged-in user again on every call, without caching.
 */
package com.xh.tingsd.commoncore.manger;

import com.xh.tingsd.commoncore.CommonCoreManager;
import com.xuehai.provider.core.db.CPVDUserData;
import com.xuehai.provider.core.dto.CPVDUser;

/**
 * 当前用户信息, 读取平台登录用户
 */
public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager get() {
        return INSTANCE;
    }

    private CPVDUser user() {
        return CPVDUserData.getUser(CommonCoreManager.get().getContext());
    }

    /**
     * 没有用户时为null
     */
    public Integer getSchoolId() {
        CPVDUser user = user();
        return user == null ? null : user.getSchoolId();
    }

    /**
     * When there is no user, this returns 0. The name getter returns an empty string when the user
     * or the name is missing.
     */
    public long getUserIdOrDef() {
        CPVDUser user = user();
        return user == null ? 0L : user.getUserId();
    }

    public String getUserNameOrDef() {
        CPVDUser user = user();
        return user == null || user.getUsername() == null ? "" : user.getUsername();
    }
}
