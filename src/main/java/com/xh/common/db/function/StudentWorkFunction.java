/*
 * Binds BaseFunction to StudentWorkEntity with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.bean.StudentWorkEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class StudentWorkFunction extends BaseFunction<StudentWorkEntity, Long> {
    public StudentWorkFunction(AbstractDao mDao) {
        super(mDao);
    }
}
