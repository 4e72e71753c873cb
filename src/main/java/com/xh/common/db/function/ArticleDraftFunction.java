/*
 * Binds BaseFunction to ArticleDraftEntiy with Long keys; only the constructor is declared, so
 * every operation is inherited.
 */
package com.xh.common.db.function;

import com.xh.article.article.bean.ArticleDraftEntiy;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class ArticleDraftFunction extends BaseFunction<ArticleDraftEntiy, Long> {

    public ArticleDraftFunction(AbstractDao mDao) {
        super(mDao);
    }
}
