/*
 * Binds BaseFunction to UserInfoEntity with Long keys and adds no methods beyond the DAO-passing
 * constructor.
 */
package com.xh.common.db.function;

import com.xh.article.bean.UserInfoEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

/**
 * 用户信息表
 */
public class UserInfoFunction extends BaseFunction<UserInfoEntity, Long> {

    public UserInfoFunction(AbstractDao mDao) {
        super(mDao);
    }
}
