/*
 * Adds an insert-or-replace for a single UserReadUseTimeBean by wrapping it in a one-element array
 * for the DAO's batch call.
 */
package com.xh.common.db.function;

import com.xh.article.service.bean.UserReadUseTimeBean;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class UserReadUseTimeFunction extends BaseFunction<UserReadUseTimeBean, Long> {
    public UserReadUseTimeFunction(AbstractDao mDao) {
        super(mDao);
    }


    public void insertOrReplaceInTx(UserReadUseTimeBean beans) {
        try {
            if (mDao != null) {
                // The call is skipped when mDao is null, and any failure is printed and swallowed,
                // so the caller gets no error.
                mDao.insertOrReplaceInTx(new UserReadUseTimeBean[]{beans});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
