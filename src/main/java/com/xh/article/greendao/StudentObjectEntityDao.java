/*
 * Converts StudentObjectEntity objects to rows of the student_object table and back for greenDAO's
 * AbstractDao. The schema methods create and drop the five-column table. The two bindValues
 * overloads fill statement parameters 1 to 5, and the readEntity variants read cursor positions
 * offset through offset + 4 in that same order. The surrogate key autoId lives in _id; after an
 * insert, updateKeyAfterInsert stores SQLite's rowid there, which is what getKey and hasKey then
 * report.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.StudentObjectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StudentObjectEntity to the "student_object" table.
 */
public class StudentObjectEntityDao extends AbstractDao<StudentObjectEntity, Long> {

    public static final String TABLENAME = "student_object";

    /**
     * Properties of entity StudentObjectEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the INTEGER PRIMARY KEY and rowid alias. USER_ID is a plain NOT NULL integer with
         * no unique constraint, so several rows may share one userId.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "taskId", false, "TASK_ID");
        public final static Property ClassId = new Property(2, String.class, "classId", false, "CLASS_ID");
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
    }

    public StudentObjectEntityDao(DaoConfig config) {
        super(config);
    }

    public StudentObjectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix is added only when asked, so a repeated call with true on an
        // existing table is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"student_object\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"TASK_ID\" TEXT ," + // 1: taskId
                "\"CLASS_ID\" TEXT ," + // 2: classId
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"USER_NAME\" TEXT );"); // 4: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"student_object\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentObjectEntity entity) {
        // Clearing first stops a reused statement from carrying over values. Every null String or
        // null autoId is skipped and therefore stored as NULL. A NULL _id makes SQLite assign a
        // new rowid.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }
        // userId is a primitive int, so it is always bound and widened to long; this matches the
        // NOT NULL column.
        stmt.bindLong(4, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentObjectEntity entity) {
        // Duplicate of the DatabaseStatement overload for a plain SQLiteStatement; any column
        // change must be made in both.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }
        stmt.bindLong(4, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudentObjectEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull, so NULL comes back as null rather than 0 or
        // an empty string. userId is read with getInt to fit the int field.
        StudentObjectEntity entity = new StudentObjectEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classId
            cursor.getInt(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudentObjectEntity entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor path
        // above.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudentObjectEntity entity, long rowId) {
        // For example, the first insert into an empty table with a null autoId gets rowid 1, so
        // autoId becomes 1 and later updates can address that row.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudentObjectEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentObjectEntity entity) {
        // Needs a non-null entity; null autoId means the object has not been stored with a key.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update and refresh operations for this entity type.
        return true;
    }

}
