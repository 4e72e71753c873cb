/*
 * Persists ColumnEntity objects in a seven-column table keyed by an auto-assigned row id, mixing
 * integer fields with two nullable strings. bindValues writes fields into statement slots 1 to 7,
 * readEntity reads them back at offset + 0 to offset + 6, and updateKeyAfterInsert closes an
 * insert by storing the generated id in the entity. Every one of these positions follows the
 * Properties ordinals, so reordering or adding a property requires matching edits to createTable,
 * both bindValues methods and both readEntity methods.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.ColumnEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ColumnEntity to the "xh_column" table.
 */
public class ColumnEntityDao extends AbstractDao<ColumnEntity, Long> {

    /**
     * Table name, repeated literally in the SQL built by createTable and dropTable.
     */
    public static final String TABLENAME = "xh_column";

    /**
     * Properties of entity ColumnEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
        public final static Property QuestionSubTypeName = new Property(2, String.class, "questionSubTypeName", false, "QUESTION_SUB_TYPE_NAME");
        public final static Property QuestionSubType = new Property(3, int.class, "questionSubType", false, "QUESTION_SUB_TYPE");
        public final static Property QuestionUserType = new Property(4, int.class, "questionUserType", false, "QUESTION_USER_TYPE");
        /**
         * The column name LIBRAY_TYPE is part of the stored schema; renaming it here would not
         * rename it in databases already created.
         */
        public final static Property LibrayType = new Property(5, int.class, "librayType", false, "LIBRAY_TYPE");
        public final static Property MCode = new Property(6, String.class, "mCode", false, "M_CODE");
    }

    public ColumnEntityDao(DaoConfig config) {
        super(config);
    }

    public ColumnEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call a no-op when the table is already there; it never alters an
        // existing table's columns.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"xh_column\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"COUNT\" INTEGER NOT NULL ," + // 1: count
                "\"QUESTION_SUB_TYPE_NAME\" TEXT ," + // 2: questionSubTypeName
                "\"QUESTION_SUB_TYPE\" INTEGER NOT NULL ," + // 3: questionSubType
                "\"QUESTION_USER_TYPE\" INTEGER NOT NULL ," + // 4: questionUserType
                "\"LIBRAY_TYPE\" INTEGER NOT NULL ," + // 5: librayType
                "\"M_CODE\" TEXT );"); // 6: mCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xh_column\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColumnEntity entity) {
        // NULL is expressed by not binding, so any slot skipped below must not still hold the last
        // entity's value.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // Slot 2 for ordinal 1; count has no null case, so it is always bound.
        stmt.bindLong(2, entity.getCount());

        String questionSubTypeName = entity.getQuestionSubTypeName();
        if (questionSubTypeName != null) {
            stmt.bindString(3, questionSubTypeName);
        }
        stmt.bindLong(4, entity.getQuestionSubType());
        stmt.bindLong(5, entity.getQuestionUserType());
        stmt.bindLong(6, entity.getLibrayType());

        // mCode is ordinal 6 and therefore slot 7, the last parameter of the insert.
        String mCode = entity.getMCode();
        if (mCode != null) {
            stmt.bindString(7, mCode);
        }
    }

    /**
     * Mirror of the method above for a plain Android statement; any change to one must be repeated
     * in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColumnEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getCount());

        String questionSubTypeName = entity.getQuestionSubTypeName();
        if (questionSubTypeName != null) {
            stmt.bindString(3, questionSubTypeName);
        }
        stmt.bindLong(4, entity.getQuestionSubType());
        stmt.bindLong(5, entity.getQuestionUserType());
        stmt.bindLong(6, entity.getLibrayType());

        String mCode = entity.getMCode();
        if (mCode != null) {
            stmt.bindString(7, mCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id cell is NULL, e.g. for a row produced by an outer join with no
        // match.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ColumnEntity readEntity(Cursor cursor, int offset) {
        // Argument order follows the constructor's parameters, which line up with offset + 0
        // through offset + 6; the int columns are read with getInt without a null check because
        // the schema declares them NOT NULL.
        ColumnEntity entity = new ColumnEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // count
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // questionSubTypeName
            cursor.getInt(offset + 3), // questionSubType
            cursor.getInt(offset + 4), // questionUserType
            cursor.getInt(offset + 5), // librayType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // mCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ColumnEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setQuestionSubTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionSubType(cursor.getInt(offset + 3));
        entity.setQuestionUserType(cursor.getInt(offset + 4));
        entity.setLibrayType(cursor.getInt(offset + 5));
        entity.setMCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ColumnEntity entity, long rowId) {
        // Stores the SQLite row id returned by the insert; with rowId 5 the entity's autoId
        // becomes 5 and the same value is returned as the key.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ColumnEntity entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColumnEntity entity) {
        // True when autoId is set, as after readEntity or updateKeyAfterInsert.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
