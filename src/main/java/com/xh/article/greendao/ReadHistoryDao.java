/*
 * Persists ReadHistory records, each keyed only by a text id, through greenDAO's AbstractDao.
 * createTable and dropTable manage the single-column "read_history" table. The bindValues pair
 * writes an entity's id into an insert or update statement. readKey and the readEntity pair turn
 * cursor rows back into keys and entities. The id is both the whole row and the primary key, so
 * the caller supplies it and SQLite never generates it.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.ReadHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ReadHistory to the "read_history" table.
 */
public class ReadHistoryDao extends AbstractDao<ReadHistory, String> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL; changing only one of
     * them makes the DAO point at a different table.
     */
    public static final String TABLENAME = "read_history";

    /**
     * Properties of entity ReadHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column's position in the table and the cursor offset used by readKey
         * and readEntity; true marks the property as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }

    public ReadHistoryDao(DaoConfig config) {
        super(config);
    }

    public ReadHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false the prefix is empty, so creating the table a second time raises an SQL error
        // instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"read_history\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"read_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadHistory entity) {
        // The statement is reused across entities, so clearing first stops an earlier id from
        // leaking in; a null id then leaves parameter 1 as NULL, which the NOT NULL primary key
        // rejects.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadHistory entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ReadHistory readEntity(Cursor cursor, int offset) {
        ReadHistory entity = new ReadHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final String updateKeyAfterInsert(ReadHistory entity, long rowId) {
        // A TEXT primary key is not SQLite's rowid, so rowId is ignored and the caller's id
        // remains the key.
        return entity.getId();
    }

    @Override
    public String getKey(ReadHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadHistory entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
