/*
 * Binds BaseFunction to CustomClazzEntity with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.mine.bean.clazz.CustomClazzEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class CustomClazzFunction extends BaseFunction<CustomClazzEntity, Long> {
    public CustomClazzFunction(AbstractDao mDao) {
        super(mDao);
    }
}
