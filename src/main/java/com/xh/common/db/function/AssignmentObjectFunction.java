/*
 * Binds BaseFunction to AssignmentObjectEntity with Long keys; callers use only inherited
 * operations over the given DAO.
 */
package com.xh.common.db.function;

import com.xh.article.bean.AssignmentObjectEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class AssignmentObjectFunction extends BaseFunction<AssignmentObjectEntity, Long> {
    public AssignmentObjectFunction(AbstractDao mDao) {
        super(mDao);
    }
}
