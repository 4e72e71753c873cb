/*
 * Binds BaseFunction to CustomGroupEntity with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.mine.bean.clazz.CustomGroupEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class CustomGroupFunction extends BaseFunction<CustomGroupEntity, Long> {
    public CustomGroupFunction(AbstractDao mDao) {
        super(mDao);
    }
}
