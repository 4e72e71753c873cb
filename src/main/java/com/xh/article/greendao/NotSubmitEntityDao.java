/*
 * Persists NotSubmitEntity rows in the not_submit table through greenDAO's AbstractDao, using a
 * nullable Long autoId as the row-id key. The static methods create or drop the table. The base
 * class calls bindValues to write an entity, the readEntity methods to rebuild one from a cursor
 * row, and updateKeyAfterInsert to store the id SQLite assigned. Column positions 0 to 5 are
 * shared by Properties, the DDL, the bind indices (position plus one) and the cursor offsets, so
 * they must change together.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.NotSubmitEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps NotSubmitEntity to the "not_submit" table.
 */
public class NotSubmitEntityDao extends AbstractDao<NotSubmitEntity, Long> {

    /**
     * The DDL repeats this name as a literal, so the two must stay equal.
     */
    public static final String TABLENAME = "not_submit";

    /**
     * Properties of entity NotSubmitEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used as the cursor offset, and the fourth
         * flags the key. userId and type are primitives backed by NOT NULL columns.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property ClassId = new Property(3, String.class, "classId", false, "CLASS_ID");
        public final static Property TaskId = new Property(4, String.class, "taskId", false, "TASK_ID");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
    }

    public NotSubmitEntityDao(DaoConfig config) {
        super(config);
    }

    public NotSubmitEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false the prefix is empty, and creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's row id, so an insert with it unbound gets a
        // new id. This table has no secondary index, so any number of rows may share the same
        // user, class and task values.
        db.execSQL("CREATE TABLE " + constraint + "\"not_submit\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"USER_NAME\" TEXT ," + // 2: userName
                "\"CLASS_ID\" TEXT ," + // 3: classId
                "\"TASK_ID\" TEXT ," + // 4: taskId
                "\"TYPE\" INTEGER NOT NULL );"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"not_submit\"";
        db.execSQL(sql);
    }

    /**
     * Each field binds at its position plus one. For example, taskId at position 4 binds to index
     * 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NotSubmitEntity entity) {
        // Null strings and a null autoId are skipped rather than bound, so clearing first is what
        // makes them NULL instead of leftovers from the previous entity.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // userId and type are primitives, so they are bound unconditionally to match their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(4, classId);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(5, taskId);
        }
        stmt.bindLong(6, entity.getType());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. The two must bind
     * identically, or rows would differ by which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotSubmitEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(4, classId);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(5, taskId);
        }
        stmt.bindLong(6, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Each field is read at offset plus its position, so the entity can start anywhere in a wider
     * cursor row.
     */
    @Override
    public NotSubmitEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so they come back as null. The two NOT NULL
        // integer columns are read directly.
        NotSubmitEntity entity = new NotSubmitEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taskId
            cursor.getInt(offset + 5) // type
        );
        return entity;
    }

    /**
     * Refills an existing instance from the row, letting the base class refresh it in place.
     */
    @Override
    public void readEntity(Cursor cursor, NotSubmitEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(NotSubmitEntity entity, long rowId) {
        // For example, after an insert that SQLite stores as row 3, the entity's autoId becomes 3
        // and later updates and deletes find it by that key.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NotSubmitEntity entity) {
        // A null entity and an entity that has not been inserted both give a null key.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotSubmitEntity entity) {
        // Dereferences the entity without a check, so callers must not pass null.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
