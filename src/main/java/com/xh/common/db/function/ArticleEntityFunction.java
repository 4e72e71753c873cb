/*
 * Binds BaseFunction to ArticleEntity with Long keys and adds no methods beyond the DAO-passing
 * constructor.
 */
package com.xh.common.db.function;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class ArticleEntityFunction extends BaseFunction<ArticleEntity, Long> {
    public ArticleEntityFunction(AbstractDao mDao) {
        super(mDao);
    }
}
