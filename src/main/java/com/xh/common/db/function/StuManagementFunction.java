/*
 * Binds BaseFunction to StuManagementEntity with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.mine.bean.StuManagementEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class StuManagementFunction extends BaseFunction<StuManagementEntity, Long> {
    public StuManagementFunction(AbstractDao mDao) {
        super(mDao);
    }
}
