/*
 * Query builder whose unique, list and count never throw: any exception is printed, passed to
 * AppUtils.handleDbException and replaced by an empty result.
 */
package com.xh.common.db;

import com.xh.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class QueryBuilderWrap<T> extends QueryBuilder<T> {
    /**
     * Static factory, needed because the constructors are protected.
     */
    public static <T2> QueryBuilderWrap<T2> internalCreate(AbstractDao<T2, ?> dao) {
        return new QueryBuilderWrap<>(dao);
    }
    private void restart(Exception e){
       AppUtils.handleDbException(e);
    }
    protected QueryBuilderWrap(AbstractDao dao) {
        super(dao);
    }

    protected QueryBuilderWrap(AbstractDao dao, String tablePrefix) {
        super(dao, tablePrefix);
    }

    @Override
    public T unique() {
        try {
          return  super.unique();
        }catch (Exception e){
            e.printStackTrace();
            restart(e);
        }
        // To the caller, this null looks the same as no matching row.
        return null;
    }

    @Override
    public List<T> list() {
        try {
            return  super.list();
        }catch (Exception e){
            e.printStackTrace();
            restart(e);
        }
        // A new empty list, so callers can iterate without a null check even after a failure.
        return new ArrayList<>();
    }

    @Override
    public long count() {
        try {
            return  super.count();
        }catch (Exception e){
            e.printStackTrace();
            restart(e);
        }
        // Zero, which cannot be told apart from an empty table.
        return 0l;
    }
}
