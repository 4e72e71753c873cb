/*
 * Binds BaseFunction to TaskWhetherLookEntity with String keys, unlike the Long-keyed classes
 * beside it, and adds no methods.
 */
package com.xh.common.db.function;

import com.xh.article.mission.bean.TaskWhetherLookEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class TaskWhetherLookFunction extends BaseFunction<TaskWhetherLookEntity, String> {

    public TaskWhetherLookFunction(AbstractDao dao) {
        super(dao);
    }

}
