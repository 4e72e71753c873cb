/*
 * Binds BaseFunction to StudentInfo with Long keys; all behaviour comes from the inherited
 * operations.
 */
package com.xh.common.db.function;

import com.xh.article.bean.StudentInfo;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class StudentInfoFunction extends BaseFunction<StudentInfo, Long> {
    public StudentInfoFunction(AbstractDao mDao) {
        super(mDao);
    }
}
