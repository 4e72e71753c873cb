/*
 * Stores ClazzInfo rows with Long keys and adds a replace-all step built from the inherited
 * deleteAll and insert.
 */
package com.xh.common.db.function;

import com.xh.article.bean.ClazzInfo;
import com.xh.common.db.BaseFunction;
import com.xh.common.util.CommonUtil;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ClazzInfoFunction extends BaseFunction<ClazzInfo, Long> {
    public ClazzInfoFunction(AbstractDao mDao) {
        super(mDao);
    }

    /**
     * Deletion runs before the emptiness check, so an empty list still clears every existing row
     * and inserts nothing.
     */
    public void insertByDeleteOld(List<ClazzInfo> list) throws NullPointerException {
        // 先删除本地记录
        deleteAll();

        if(!CommonUtil.isListEmpty(list)) {
            insert(list);
        }
    }
}
