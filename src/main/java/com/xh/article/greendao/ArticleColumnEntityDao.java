/*
 * A greenDAO data-access class that maps ArticleColumnEntity objects to a two-column SQLite table
 * keyed by a Long row id. createTable and dropTable manage the schema, and the two bindValues
 * overloads write an entity into a statement in column order. The readEntity pair and readKey
 * build or refill entities from a cursor at a given column offset. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity, which is how getKey and hasKey
 * see it later.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.ArticleColumnEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ArticleColumnEntity to the "article_column" table.
 */
public class ArticleColumnEntityDao extends AbstractDao<ArticleColumnEntity, Long> {

    public static final String TABLENAME = "article_column";

    /**
     * Properties of entity ArticleColumnEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order used in createTable, bindValues and readEntity: 0
         * is the _id key and 1 is NAME.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public ArticleColumnEntityDao(DaoConfig config) {
        super(config);
    }

    public ArticleColumnEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite uses it as the rowid and fills it on
        // insert when it is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"article_column\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"NAME\" TEXT );"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"article_column\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleColumnEntity entity) {
        // Clearing first makes any parameter skipped below bind as NULL instead of keeping a value
        // from an earlier bind on the same statement.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // A null autoId stays unbound, and so NULL, which lets SQLite assign the next row id; bind
        // indexes run one above the property ordinals.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the SQLiteStatement path; the two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleColumnEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start partway along the cursor; for example, offset 3
        // reads the key from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ArticleColumnEntity readEntity(Cursor cursor, int offset) {
        ArticleColumnEntity entity = new ArticleColumnEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArticleColumnEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ArticleColumnEntity entity, long rowId) {
        // Writes the row id SQLite returned into the entity, so hasKey turns true after the first
        // insert.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArticleColumnEntity entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleColumnEntity entity) {
        // Unlike getKey, this has no null check, so the entity must not be null.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
