/*
 * Binds BaseFunction to CorrectArticleInputDTO with Long keys, so that input object is stored
 * through the given DAO.
 */
package com.xh.common.db.function;

import com.xh.article.bean.request.CorrectArticleInputDTO;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class CorrectArticleInputFunction extends BaseFunction<CorrectArticleInputDTO, Long> {
    public CorrectArticleInputFunction(AbstractDao mDao) {
        super(mDao);
    }
}
