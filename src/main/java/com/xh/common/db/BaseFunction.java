/*
 * Wraps a greenDAO AbstractDao so that insert, insert-or-replace, delete, update, load, count,
 * refresh and detach calls all go to that DAO inside a try block, with any exception handed to
 * AppUtils.handleDbException instead of reaching the caller. Subclasses choose the entity type T
 * and key type K and pass their generated DAO to the constructor, which stores it in mDao for use
 * by every method. Read methods fall back to null, an empty list or zero when the DAO call throws,
 * so callers cannot tell a failure from an empty result. queryBuilder is the one method with no
 * try block.
 */
package com.xh.common.db;

import com.xh.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * description：database operate
 */
public abstract class BaseFunction<T, K> {
    /**
     * Set once by the constructor; subclasses can use it directly for queries that these wrappers
     * do not cover.
     */
    protected AbstractDao<T, K> mDao;

    /**
     * The parameter is a raw AbstractDao, so the compiler does not check that its entity and key
     * types match T and K.
     */
    public BaseFunction(AbstractDao dao) {
        this.mDao = dao;
    }

    ///////////////////// INSERT ///////////////////////
    public void insert(T entity) {
        try {
            mDao.insert(entity);
        }catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * The varargs and list variants use greenDAO's InTx methods, which run the whole batch inside
     * one database transaction instead of one per entity.
     */
    public void insert(T... entities) {
        try {
            mDao.insertInTx(entities);
        }catch (Exception e) {
            handleException(e);
        }
    }

    public void insert(List<T> data) {
        try {
            mDao.insertInTx(data);
        }catch (Exception e) {
            handleException(e);
        }
    }

    ///////////////////// INSERT OR UPDATE ///////////////////////
    public void insertOrUpdate(T entity) {
        try {
            // insertOrReplace issues INSERT OR REPLACE, so an existing row with the same primary
            // key is overwritten instead of causing a constraint error.
            mDao.insertOrReplace(entity);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void insertOrUpdate(T... data) {
        try {
            mDao.insertOrReplaceInTx(data);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void insertOrUpdate(List<T> data) {
        try {
            mDao.insertOrReplaceInTx(data);
        } catch (Exception e) {
            handleException(e);
        }
    }

    ///////////////////// DELETE ///////////////////////
    public void deleteByKey(K key) {
        try {
            mDao.deleteByKey(key);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void delete(T entity) {
        try {
            mDao.delete(entity);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void delete(T... data) {
        try {
            mDao.deleteInTx(data);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void delete(List<T> data) {
        try {
            mDao.deleteInTx(data);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void deleteAll() {
        try {
            mDao.deleteAll();
        }catch (Exception e) {
            handleException(e);
        }
    }

    ///////////////////// UPDATE ///////////////////////
    public void update(T entity) {
        try {
            mDao.update(entity);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void update(T... data) {
        try {
            mDao.updateInTx(data);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void update(List<T> data) {
        try {
            mDao.updateInTx(data);
        } catch (Exception e) {
            handleException(e);
        }
    }

    ///////////////////// QUERY ///////////////////////
    public T query(K key) {
        try {
            // load returns null when no row has this key, and the fallback below also returns
            // null, so a null result can mean either a missing row or a handled exception.
            return mDao.load(key);
        } catch (Exception e) {
            handleException(e);
        }

        return null;
    }

    public List<T> queryAll() {
        try {
            return mDao.loadAll();
        } catch (Exception e) {
            handleException(e);
        }

        // A new list is created on each failure, so callers always get a list they can iterate
        // without a null check.
        return new ArrayList<>();
    }

    /**
     * Loads the entities matching a raw where clause; "?" placeholders are bound from arguments.
     */
    public  List<T> query(String rawQuery, String... arguments) {
        try {
            // greenDAO appends rawQuery to the entity's SELECT over all columns, so it must be the
            // part after that, for example "WHERE T.NAME = ?" with arguments {"x"}.
            return mDao.queryRaw(rawQuery, arguments);
        } catch (Exception e) {
            handleException(e);
        }

        return new ArrayList<>();
    }

    ///////////////////// QueryBuilder ///////////////////////
    public QueryBuilder<T> queryBuilder() {
        // Builder creation is delegated to QueryBuilderWrap with the same DAO.
        return QueryBuilderWrap.internalCreate(mDao);
    }

    ///////////////////// Count ///////////////////////
    public long count() {
        try {
            return mDao.count();
        }catch (Exception e) {
            handleException(e);
        }

        return 0L;
    }

    ///////////////////// Updating the Database From Entities ///////////////////////
    public void refresh(T entity) {
        try {
            // refresh reloads the entity's fields from its row; detach removes it from the
            // session's identity scope, so a later load builds a new object.
            mDao.refresh(entity);
        }catch (Exception e) {
            handleException(e);
        }
    }

    public void detach(T entity) {
        try {
            mDao.detach(entity);
        }catch (Exception e) {
            handleException(e);
        }
    }

    ///////////////////// Throwable ///////////////////////
    private void handleException(Exception e) {
        AppUtils.handleDbException(e);
    }
}
