/*
 * Binds BaseFunction to ColumnEntity with Long keys and adds no methods beyond the DAO-passing
 * constructor.
 */
package com.xh.common.db.function;

import com.xh.article.article.bean.ColumnEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class ColumnEntityFunction extends BaseFunction<ColumnEntity, Long> {
    public ColumnEntityFunction(AbstractDao mDao) {
        super(mDao);
    }
}
