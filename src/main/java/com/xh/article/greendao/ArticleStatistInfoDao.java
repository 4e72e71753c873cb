/*
 * A greenDAO data-access class that maps ArticleStatistInfo objects to a five-column SQLite table
 * keyed by a Long row id. The four data columns are NOT NULL integers, so the only nullable value
 * is the key. createTable and dropTable manage the schema, the two bindValues overloads write an
 * entity in column order, and the readEntity pair and readKey read it back from a cursor at a
 * column offset. updateKeyAfterInsert writes the new row id into the entity after an insert.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.ArticleStatistInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ArticleStatistInfo to the "article_statist_info" table.
 */
public class ArticleStatistInfoDao extends AbstractDao<ArticleStatistInfo, Long> {

    public static final String TABLENAME = "article_statist_info";

    /**
     * Properties of entity ArticleStatistInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the column order in createTable, and bind indexes run one higher;
         * for example, ordinal 3 M_TOTAL_COUNT binds at index 4.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property MScope = new Property(1, int.class, "mScope", false, "M_SCOPE");
        public final static Property MType = new Property(2, int.class, "mType", false, "M_TYPE");
        public final static Property MTotalCount = new Property(3, int.class, "mTotalCount", false, "M_TOTAL_COUNT");
        public final static Property MTotalPage = new Property(4, int.class, "mTotalPage", false, "M_TOTAL_PAGE");
    }

    public ArticleStatistInfoDao(DaoConfig config) {
        super(config);
    }

    public ArticleStatistInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no unique index, so several rows may share the same M_SCOPE and M_TYPE;
        // only _id distinguishes them.
        db.execSQL("CREATE TABLE " + constraint + "\"article_statist_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"M_SCOPE\" INTEGER NOT NULL ," + // 1: mScope
                "\"M_TYPE\" INTEGER NOT NULL ," + // 2: mType
                "\"M_TOTAL_COUNT\" INTEGER NOT NULL ," + // 3: mTotalCount
                "\"M_TOTAL_PAGE\" INTEGER NOT NULL );"); // 4: mTotalPage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"article_statist_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleStatistInfo entity) {
        // Clearing first leaves an unbound key as NULL rather than keeping an earlier entity's
        // value on the same statement.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // A null autoId stays unbound, so SQLite assigns the next row id on insert.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // The four int fields are bound unconditionally as longs, matching their NOT NULL columns;
        // an unset field is stored as 0.
        stmt.bindLong(2, entity.getMScope());
        stmt.bindLong(3, entity.getMType());
        stmt.bindLong(4, entity.getMTotalCount());
        stmt.bindLong(5, entity.getMTotalPage());
    }

    /**
     * Mirrors the DatabaseStatement overload index for index; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleStatistInfo entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getMScope());
        stmt.bindLong(3, entity.getMType());
        stmt.bindLong(4, entity.getMTotalCount());
        stmt.bindLong(5, entity.getMTotalPage());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ArticleStatistInfo readEntity(Cursor cursor, int offset) {
        // Arguments reach the constructor in column order, and only the key goes through an isNull
        // check because the other columns are NOT NULL.
        ArticleStatistInfo entity = new ArticleStatistInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // mScope
            cursor.getInt(offset + 2), // mType
            cursor.getInt(offset + 3), // mTotalCount
            cursor.getInt(offset + 4) // mTotalPage
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArticleStatistInfo entity, int offset) {
        // Refills an existing entity in place using the same column positions as the constructor
        // path.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMScope(cursor.getInt(offset + 1));
        entity.setMType(cursor.getInt(offset + 2));
        entity.setMTotalCount(cursor.getInt(offset + 3));
        entity.setMTotalPage(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ArticleStatistInfo entity, long rowId) {
        // Stores the row id SQLite returned, so hasKey turns true after the first insert.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArticleStatistInfo entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleStatistInfo entity) {
        // Unlike getKey, this has no null check, so the entity must not be null.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
