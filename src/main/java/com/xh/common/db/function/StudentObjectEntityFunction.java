/*
 * Binds BaseFunction to StudentObjectEntity with Long keys; callers use only inherited operations
 * over the given DAO.
 */
package com.xh.common.db.function;

import com.xh.article.bean.StudentObjectEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class StudentObjectEntityFunction extends BaseFunction<StudentObjectEntity, Long> {
    public StudentObjectEntityFunction(AbstractDao mDao) {
        super(mDao);
    }
}
