/*
 * Central entry point for the greenDAO schema. It creates or removes every table by calling each
 * DAO's static createTable or dropTable, and it registers each DAO class so AbstractDaoMaster can
 * build its configuration. newSession then hands out DaoSession objects that share the database
 * and those configs. The nested helpers tie this into Android's open and upgrade lifecycle:
 * onCreate builds every table, and DevOpenHelper's onUpgrade rebuilds them from empty.
 * SCHEMA_VERSION is the number the helper compares with the version stored in the database file to
 * decide whether onUpgrade runs.
 */
package com.xh.article.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, creates and drops their tables and opens
 * sessions. Each DAO listed here must also be registered in DaoSession.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes an existing database file go through onUpgrade on next open; with
     * DevOpenHelper that discards every stored row.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues one CREATE TABLE. This list, dropAllTables and the constructor must
        // name the same DAOs, or a registered DAO would have no table or a table would survive a
        // rebuild.
        ArticleColumnEntityDao.createTable(db, ifNotExists);
        ArticleDraftEntiyDao.createTable(db, ifNotExists);
        ArticleEntityDao.createTable(db, ifNotExists);
        ArticleReadHistoryDao.createTable(db, ifNotExists);
        ColumnEntityDao.createTable(db, ifNotExists);
        CommentBeanDao.createTable(db, ifNotExists);
        MyEssayEntiyDao.createTable(db, ifNotExists);
        PushMessageDao.createTable(db, ifNotExists);
        ReadHistoryDao.createTable(db, ifNotExists);
        SearchHistoryEntityDao.createTable(db, ifNotExists);
        ArticleStatistInfoDao.createTable(db, ifNotExists);
        AssignmentObjectEntityDao.createTable(db, ifNotExists);
        ClazzInfoDao.createTable(db, ifNotExists);
        ColumnArticleEntityDao.createTable(db, ifNotExists);
        NotSubmitEntityDao.createTable(db, ifNotExists);
        StatisticsDataEntityDao.createTable(db, ifNotExists);
        StudentInfoDao.createTable(db, ifNotExists);
        StudentObjectEntityDao.createTable(db, ifNotExists);
        StudentWorkEntityDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        UserInfoEntityDao.createTable(db, ifNotExists);
        GradeSubjectVersionDao.createTable(db, ifNotExists);
        CorrectArticleInputDTODao.createTable(db, ifNotExists);
        LoginMsgOutputDTODao.createTable(db, ifNotExists);
        StuManagementEntityDao.createTable(db, ifNotExists);
        StudentDetailsBeanDao.createTable(db, ifNotExists);
        ClazzMemberEntityDao.createTable(db, ifNotExists);
        CustomClazzEntityDao.createTable(db, ifNotExists);
        CustomClazzMemberEntityDao.createTable(db, ifNotExists);
        CustomGroupEntityDao.createTable(db, ifNotExists);
        OfficialClazzEntityDao.createTable(db, ifNotExists);
        LeaderBoardEntityDao.createTable(db, ifNotExists);
        TaskWhetherLookEntityDao.createTable(db, ifNotExists);
        UserReadUseTimeBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Callers such as onUpgrade pass true so tables missing from an older database file do not
        // make the drop fail.
        ArticleColumnEntityDao.dropTable(db, ifExists);
        ArticleDraftEntiyDao.dropTable(db, ifExists);
        ArticleEntityDao.dropTable(db, ifExists);
        ArticleReadHistoryDao.dropTable(db, ifExists);
        ColumnEntityDao.dropTable(db, ifExists);
        CommentBeanDao.dropTable(db, ifExists);
        MyEssayEntiyDao.dropTable(db, ifExists);
        PushMessageDao.dropTable(db, ifExists);
        ReadHistoryDao.dropTable(db, ifExists);
        SearchHistoryEntityDao.dropTable(db, ifExists);
        ArticleStatistInfoDao.dropTable(db, ifExists);
        AssignmentObjectEntityDao.dropTable(db, ifExists);
        ClazzInfoDao.dropTable(db, ifExists);
        ColumnArticleEntityDao.dropTable(db, ifExists);
        NotSubmitEntityDao.dropTable(db, ifExists);
        StatisticsDataEntityDao.dropTable(db, ifExists);
        StudentInfoDao.dropTable(db, ifExists);
        StudentObjectEntityDao.dropTable(db, ifExists);
        StudentWorkEntityDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        UserInfoEntityDao.dropTable(db, ifExists);
        GradeSubjectVersionDao.dropTable(db, ifExists);
        CorrectArticleInputDTODao.dropTable(db, ifExists);
        LoginMsgOutputDTODao.dropTable(db, ifExists);
        StuManagementEntityDao.dropTable(db, ifExists);
        StudentDetailsBeanDao.dropTable(db, ifExists);
        ClazzMemberEntityDao.dropTable(db, ifExists);
        CustomClazzEntityDao.dropTable(db, ifExists);
        CustomClazzMemberEntityDao.dropTable(db, ifExists);
        CustomGroupEntityDao.dropTable(db, ifExists);
        OfficialClazzEntityDao.dropTable(db, ifExists);
        LeaderBoardEntityDao.dropTable(db, ifExists);
        TaskWhetherLookEntityDao.dropTable(db, ifExists);
        UserReadUseTimeBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase so the rest of the class works
     * on the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass keeps db and the version; each registerDaoClass call adds that DAO's
        // config to daoConfigMap, which both newSession methods pass on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ArticleColumnEntityDao.class);
        registerDaoClass(ArticleDraftEntiyDao.class);
        registerDaoClass(ArticleEntityDao.class);
        registerDaoClass(ArticleReadHistoryDao.class);
        registerDaoClass(ColumnEntityDao.class);
        registerDaoClass(CommentBeanDao.class);
        registerDaoClass(MyEssayEntiyDao.class);
        registerDaoClass(PushMessageDao.class);
        registerDaoClass(ReadHistoryDao.class);
        registerDaoClass(SearchHistoryEntityDao.class);
        registerDaoClass(ArticleStatistInfoDao.class);
        registerDaoClass(AssignmentObjectEntityDao.class);
        registerDaoClass(ClazzInfoDao.class);
        registerDaoClass(ColumnArticleEntityDao.class);
        registerDaoClass(NotSubmitEntityDao.class);
        registerDaoClass(StatisticsDataEntityDao.class);
        registerDaoClass(StudentInfoDao.class);
        registerDaoClass(StudentObjectEntityDao.class);
        registerDaoClass(StudentWorkEntityDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(UserInfoEntityDao.class);
        registerDaoClass(GradeSubjectVersionDao.class);
        registerDaoClass(CorrectArticleInputDTODao.class);
        registerDaoClass(LoginMsgOutputDTODao.class);
        registerDaoClass(StuManagementEntityDao.class);
        registerDaoClass(StudentDetailsBeanDao.class);
        registerDaoClass(ClazzMemberEntityDao.class);
        registerDaoClass(CustomClazzEntityDao.class);
        registerDaoClass(CustomClazzMemberEntityDao.class);
        registerDaoClass(CustomGroupEntityDao.class);
        registerDaoClass(OfficialClazzEntityDao.class);
        registerDaoClass(LeaderBoardEntityDao.class);
        registerDaoClass(TaskWhetherLookEntityDao.class);
        registerDaoClass(UserReadUseTimeBeanDao.class);
    }

    /**
     * Uses the Session identity scope: within one session, loading the same key returns the same
     * cached object instance.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope; IdentityScopeType.None turns off that per-session caching,
     * so each load builds a new object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION here is what links the helper's version check to this schema.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs when the database is first created, so the plain CREATE TABLE (ifNotExists false)
         * cannot collide with existing tables.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
