/*
 * Persists ClazzMemberEntity objects in a six-column table keyed by an auto-assigned row id. An
 * insert flows through bindValues, which fills slots 1 to 6 in column order, and then
 * updateKeyAfterInsert, which writes the new row id back into the entity; reads go the other way
 * through readKey and readEntity using the same positions. String fields may be null and are
 * skipped when binding, while the two int fields are always bound and backed by NOT NULL columns.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.mine.bean.clazz.ClazzMemberEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ClazzMemberEntity to the "clazz_member" table.
 */
public class ClazzMemberEntityDao extends AbstractDao<ClazzMemberEntity, Long> {

    /**
     * Name of the backing table; createTable and dropTable embed it literally rather than reading
     * this constant.
     */
    public static final String TABLENAME = "clazz_member";

    /**
     * Properties of entity ClazzMemberEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property ClazzId = new Property(1, String.class, "clazzId", false, "CLAZZ_ID");
        public final static Property ClazzName = new Property(2, String.class, "clazzName", false, "CLAZZ_NAME");
        public final static Property ClazzType = new Property(3, int.class, "clazzType", false, "CLAZZ_TYPE");
        /**
         * Ordinal 4, so it binds at slot 5 and is read at offset + 4; being an int it maps to a
         * NOT NULL column.
         */
        public final static Property UserId = new Property(4, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(5, String.class, "userName", false, "USER_NAME");
    }

    public ClazzMemberEntityDao(DaoConfig config) {
        super(config);
    }

    public ClazzMemberEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Yields an empty prefix when ifNotExists is false, so the plain CREATE TABLE fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"clazz_member\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"CLAZZ_ID\" TEXT ," + // 1: clazzId
                "\"CLAZZ_NAME\" TEXT ," + // 2: clazzName
                "\"CLAZZ_TYPE\" INTEGER NOT NULL ," + // 3: clazzType
                "\"USER_ID\" INTEGER NOT NULL ," + // 4: userId
                "\"USER_NAME\" TEXT );"); // 5: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"clazz_member\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClazzMemberEntity entity) {
        // Clears values left from the previous entity on this reused statement; without it, a null
        // userName would carry over the last bound name.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // Leaving slot 1 unbound inserts NULL into the INTEGER PRIMARY KEY, which makes SQLite
        // pick the next row id.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(2, clazzId);
        }

        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(3, clazzName);
        }
        stmt.bindLong(4, entity.getClazzType());
        stmt.bindLong(5, entity.getUserId());

        String userName = entity.getUserName();
        // Slot 6 is the last parameter; a null name leaves it cleared, which stores NULL.
        if (userName != null) {
            stmt.bindString(6, userName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClazzMemberEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(2, clazzId);
        }

        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(3, clazzName);
        }
        stmt.bindLong(4, entity.getClazzType());
        stmt.bindLong(5, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; the offset lets the caller point at this entity's first
        // column within a wider cursor, such as a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClazzMemberEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must match
        // the column order; string columns are null-checked while the int columns are read
        // directly because they are NOT NULL.
        ClazzMemberEntity entity = new ClazzMemberEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clazzId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clazzName
            cursor.getInt(offset + 3), // clazzType
            cursor.getInt(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClazzMemberEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, including autoId, so a
        // refreshed entity ends up identical to a freshly read one.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClazzId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClazzName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClazzType(cursor.getInt(offset + 3));
        entity.setUserId(cursor.getInt(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ClazzMemberEntity entity, long rowId) {
        // Copies the row id from the insert into the entity; e.g. after an insert returning 12,
        // getKey and hasKey report 12 and true.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClazzMemberEntity entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClazzMemberEntity entity) {
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
