package com.xh.common.db.function;

import com.xh.article.bean.NotSubmitEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

/**
 * Access to NotSubmitEntity rows keyed by Long; all operations come from BaseFunction.
 */
public class NotSubmitFunction extends BaseFunction<NotSubmitEntity, Long> {
    public NotSubmitFunction(AbstractDao mDao) {
        super(mDao);
    }
}
