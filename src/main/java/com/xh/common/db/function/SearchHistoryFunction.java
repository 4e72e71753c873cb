/*
 * Clears stored search history split by the MScope column: rows with scope 0, or rows with any
 * other scope. Each method queries matching rows through the inherited mDao and deletes them in
 * one transaction, doing nothing when mDao is null.
 */
package com.xh.common.db.function;

import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.article.greendao.SearchHistoryEntityDao;
import com.xh.common.db.BaseFunction;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class SearchHistoryFunction extends BaseFunction<SearchHistoryEntity, Long> {
    public SearchHistoryFunction(AbstractDao mDao) {
        super(mDao);
    }

    public void deleteAllArticle() {
        if (mDao != null) {
            // Only rows with MScope exactly 0 are selected here.
            List<SearchHistoryEntity> list = mDao.queryBuilder().where(
                    SearchHistoryEntityDao.Properties.MScope.eq(0)
            ).list();
            if (list != null) {
                mDao.deleteInTx(list);
            }
        }
    }

    public void deleteAllLibrary() {
        if (mDao != null) {
            // Complement of the method above: every row whose MScope is not 0 is removed.
            List<SearchHistoryEntity> list = mDao.queryBuilder().where(
                    SearchHistoryEntityDao.Properties.MScope.notEq(0)
            ).list();
            if (list != null) {
                mDao.deleteInTx(list);
            }
        }
    }
}
