package com.xh.common.db.function;

import com.xh.article.article.bean.PushMessage;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

/**
 * Access to PushMessage rows keyed by Long; all operations come from BaseFunction.
 */
public class PushMessageFunction extends BaseFunction<PushMessage, Long> {
    public PushMessageFunction(AbstractDao mDao) {
        super(mDao);
    }

}
