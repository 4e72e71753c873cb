/*
 * Binds BaseFunction to LeaderBoardEntity with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class LeaderBoardFunction extends BaseFunction<LeaderBoardEntity, Long> {
    public LeaderBoardFunction(AbstractDao mDao) {
        super(mDao);
    }
}
