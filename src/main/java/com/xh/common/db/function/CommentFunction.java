/*
 * Binds BaseFunction to CommentBean with Long keys; all behaviour comes from the inherited
 * operations.
 */
package com.xh.common.db.function;

import com.xh.article.article.bean.CommentBean;
import com.xh.common.db.BaseFunction;

import org.greenrobot.greendao.AbstractDao;

public class CommentFunction extends BaseFunction<CommentBean, Long> {
    public CommentFunction(AbstractDao mDao) {
        super(mDao);
    }
}
