/*
 * Binds BaseFunction to ArticleStatistInfo with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.bean.ArticleStatistInfo;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class ArticleStatistInfoFunction extends BaseFunction<ArticleStatistInfo, Long> {
    public ArticleStatistInfoFunction(AbstractDao mDao) {
        super(mDao);
    }
}
