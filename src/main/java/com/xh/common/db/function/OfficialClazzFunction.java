package com.xh.common.db.function;

import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

/**
 * Access to OfficialClazzEntity rows keyed by Long; all operations come from BaseFunction.
 */
public class OfficialClazzFunction extends BaseFunction<OfficialClazzEntity, Long> {
    public OfficialClazzFunction(AbstractDao mDao) {
        super(mDao);
    }
}
