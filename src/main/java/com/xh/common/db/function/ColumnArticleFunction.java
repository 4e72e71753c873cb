/*
 * Binds BaseFunction to ColumnArticleEntity with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class ColumnArticleFunction extends BaseFunction<ColumnArticleEntity, Long> {
    public ColumnArticleFunction(AbstractDao mDao) {
        super(mDao);
    }
}
