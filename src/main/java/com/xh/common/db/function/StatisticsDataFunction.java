/*
 * Binds BaseFunction to StatisticsDataEntity with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.bean.StatisticsDataEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class StatisticsDataFunction extends BaseFunction<StatisticsDataEntity, Long> {
    public StatisticsDataFunction(AbstractDao mDao) {
        super(mDao);
    }
}
