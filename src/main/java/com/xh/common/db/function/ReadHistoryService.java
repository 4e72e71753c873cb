package com.xh.common.db.function;

import com.xh.article.article.bean.ArticleReadHistory;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

/**
 * Access to ArticleReadHistory rows keyed by Long; all operations come from BaseFunction.
 */
public class ReadHistoryService extends BaseFunction<ArticleReadHistory, Long> {
    public ReadHistoryService(AbstractDao mDao) {
        super(mDao);
    }
}
