/*
 * Binds BaseFunction to ArticleColumnEntity with Long keys and adds no methods beyond the
 * DAO-passing constructor.
 */
package com.xh.common.db.function;

import com.xh.article.article.bean.ArticleColumnEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class ArticleColumnFunction extends BaseFunction<ArticleColumnEntity, Long> {
    public ArticleColumnFunction(AbstractDao mDao) {
        super(mDao);
    }
}
