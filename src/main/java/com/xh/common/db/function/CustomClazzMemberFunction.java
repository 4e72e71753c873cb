/*
 * Binds BaseFunction to CustomClazzMemberEntity with Long keys; callers use only inherited
 * operations over the given DAO.
 */
package com.xh.common.db.function;

import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class CustomClazzMemberFunction extends BaseFunction<CustomClazzMemberEntity, Long> {
    public CustomClazzMemberFunction(AbstractDao mDao) {
        super(mDao);
    }
}
