/*
 * Stores UserInfo rows with Long keys and adds a replace step that leaves a single user in the
 * table.
 */
package com.xh.common.db.function;

import com.xh.article.bean.UserInfo;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class UserInfooFunction extends BaseFunction<UserInfo, Long> {

    public UserInfooFunction(AbstractDao mDao) {
        super(mDao);
    }

    public void insertByDeleteOld(UserInfo user) throws NullPointerException {
        // The order matters: clearing first means only the given user remains once the insert
        // finishes.
        deleteAll();
        // 插入
        insert(user);
    }
}
