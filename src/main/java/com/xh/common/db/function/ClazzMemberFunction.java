/*
 * Binds BaseFunction to ClazzMemberEntity with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.mine.bean.clazz.ClazzMemberEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class ClazzMemberFunction extends BaseFunction<ClazzMemberEntity, Long> {
    public ClazzMemberFunction(AbstractDao mDao) {
        super(mDao);
    }
}
