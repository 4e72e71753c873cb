/*
 * Looks up the logged-in user's UserInfo row in the local database by the id from UserInfoUtil.
 */
package com.xh.article.main.model.impl;

import com.xh.article.bean.UserInfo;
import com.xh.article.greendao.UserInfoDao;
import com.xh.article.main.model.IMineStudentModel;
import com.xh.common.db.DBUtil;
import com.xh.common.util.UserInfoUtil;

public class MineStudentModel implements IMineStudentModel {

    @Override
    public UserInfo getUserInfoFromDB() {
        // greenDAO's unique() yields null when no row matches and throws if more than one row has
        // this user id.
        return DBUtil.getNewUserInfoService().queryBuilder().where(UserInfoDao.Properties.UserId.eq(UserInfoUtil.getId())).unique();
    }
}
