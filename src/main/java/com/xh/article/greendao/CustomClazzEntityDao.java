/*
 * Persists CustomClazzEntity rows, holding a key, an int customClazzId and a nullable name, in one
 * SQLite table through greenDAO's AbstractDao. Each Properties ordinal N is column N in
 * createTable, bind slot N+1 in bindValues and cursor index offset+N when reading, so these must
 * change together. The autoId key is left NULL on insert when unset; SQLite then assigns a rowid,
 * and updateKeyAfterInsert copies it back into the entity.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.mine.bean.clazz.CustomClazzEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CustomClazzEntity to the "custom_clazz" table.
 */
public class CustomClazzEntityDao extends AbstractDao<CustomClazzEntity, Long> {

    public static final String TABLENAME = "custom_clazz";

    /**
     * Properties of entity CustomClazzEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property mapped to "_id", the INTEGER PRIMARY KEY column that SQLite uses as the
         * rowid.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * customClazzId is a separate NOT NULL column; load and delete by key use autoId, not this
         * value, and the schema does not make it unique.
         */
        public final static Property CustomClazzId = new Property(1, int.class, "customClazzId", false, "CUSTOM_CLAZZ_ID");
        public final static Property CustomClazzName = new Property(2, String.class, "customClazzName", false, "CUSTOM_CLAZZ_NAME");
    }

    public CustomClazzEntityDao(DaoConfig config) {
        super(config);
    }

    public CustomClazzEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // false gives a plain CREATE TABLE that fails if the table exists; true tolerates an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"custom_clazz\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"CUSTOM_CLAZZ_ID\" INTEGER NOT NULL ," + // 1: customClazzId
                "\"CUSTOM_CLAZZ_NAME\" TEXT );"); // 2: customClazzName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"custom_clazz\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomClazzEntity entity) {
        // Clearing matters because a null name is skipped below; without it a reused statement
        // would still hold the previous row's name in slot 3.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // Bound without a null check because the getter returns an int, so an unset id is written
        // as 0.
        stmt.bindLong(2, entity.getCustomClazzId());

        String customClazzName = entity.getCustomClazzName();
        if (customClazzName != null) {
            stmt.bindString(3, customClazzName);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw SQLiteStatement; keep both bodies in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomClazzEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getCustomClazzId());

        String customClazzName = entity.getCustomClazzName();
        if (customClazzName != null) {
            stmt.bindString(3, customClazzName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomClazzEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, cursor index 0 gives autoId, 1 gives customClazzId and 2 gives
        // customClazzName; NULL text comes back as null.
        CustomClazzEntity entity = new CustomClazzEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // customClazzId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // customClazzName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomClazzEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomClazzId(cursor.getInt(offset + 1));
        entity.setCustomClazzName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomClazzEntity entity, long rowId) {
        // Stores the rowid SQLite assigned as the key, so later updates and deletes address the
        // inserted row.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomClazzEntity entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomClazzEntity entity) {
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
