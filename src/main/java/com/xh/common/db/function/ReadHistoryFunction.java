package com.xh.common.db.function;

import com.xh.article.article.bean.ReadHistory;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

/**
 * Access to ReadHistory rows keyed by Long; all operations come from BaseFunction.
 */
public class ReadHistoryFunction extends BaseFunction<ReadHistory, Long> {
    public ReadHistoryFunction(AbstractDao mDao) {
        super(mDao);
    }
}
