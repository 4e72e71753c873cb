/*
 * Holds the process-wide greenDAO objects in static fields. init records the application context
 * and database file name, and getDaoMaster and getDaoSession then lazily open that database and
 * build one master and one session on first use, so init has to run before either. getBaseDao
 * opens either a temporary database or the local file through a separate helper and wraps it in a
 * BaseDao. clearCache empties the session's cached entities.
 */
package com.xh.common.db;

import android.content.Context;

import com.xh.article.greendao.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * description：Initialize database and create database tables
 */
public class DBCore {
    private static String DB_NAME ;
    private static final String DEFAULT_DB_NAME = "main.db";//the database name of greendao

    private static Context mContext;// 上下文
    private static MyDaoMaster daoMaster;//daoMaster
    private static DaoSession daoSession;//daoSession
    private static MyDaoMaster.OpenSDCardDbHelper helper;

    public static void init(Context context) {
        init(context, DEFAULT_DB_NAME);
    }

    public static void init(Context context, String dbName) {
        if(context == null) {
            throw new IllegalArgumentException("context can't be null");
        }

        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held by the static field.
        mContext = context.getApplicationContext();
        DB_NAME = dbName;
    }

    public static synchronized MyDaoMaster getDaoMaster() {
        if(daoMaster == null) {
            // This local helper shadows the static field, so the "LocalDb" branch of getBaseDao
            // builds and keeps its own helper for the same file.
            MyDaoMaster.OpenSDCardDbHelper helper = new MyDaoMaster.OpenSDCardDbHelper(mContext, DB_NAME, null);
            daoMaster = new MyDaoMaster(helper.getWritableDatabase());
        }

        return daoMaster;
    }

    public static  BaseDao getBaseDao(String type,String dbName,String grdName){
        // The constant is on the left, so a null type falls through to return null; matching is
        // case-sensitive.
        if("tempDb".equals(type)){
            // A new helper and connection are created on every "tempDb" call; nothing here caches
            // them.
            MyDaoMaster.UnZipDbHelper tempHelper = new MyDaoMaster.UnZipDbHelper(mContext,dbName,grdName,null);
            return new BaseDao(tempHelper.getWritableDatabase());
        }else if("LocalDb".equals(type)){
            if(helper==null)
                helper = new MyDaoMaster.OpenSDCardDbHelper(mContext,DB_NAME,null);
            return new BaseDao(helper.getWritableDatabase());
        }

        return null;
    }

    public static synchronized DaoSession getDaoSession() {
        if(daoSession == null) {
            if(daoMaster == null) {
                daoMaster = getDaoMaster();
            }

            // Built once and never replaced; clearCache only empties it, so DAOs taken from it
            // earlier stay valid.
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    /**
     * Enables SQL and value logging for query builders.
     */
    public static void enableQueryBuilderLog() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    public static void clearCache()
    {
        // Does nothing when no session has been built yet.
        if(daoSession!=null)
            daoSession.clear();
    }
}
