/*
 * A greenDAO data-access class that maps AssignmentObjectEntity objects to a four-column SQLite
 * table keyed by a Long row id. Every data column is nullable TEXT, so each field is skipped on
 * bind when null and read back through an isNull check. createTable and dropTable manage the
 * schema, the two bindValues overloads write an entity in column order, and the readEntity pair
 * and readKey rebuild it from a cursor at a column offset. updateKeyAfterInsert copies the new row
 * id into the entity, which getKey and hasKey then report.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.AssignmentObjectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AssignmentObjectEntity to the "assignment_object" table.
 */
public class AssignmentObjectEntityDao extends AbstractDao<AssignmentObjectEntity, Long> {

    public static final String TABLENAME = "assignment_object";

    /**
     * Properties of entity AssignmentObjectEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column order in createTable, and bind indexes run one higher;
         * for example, ordinal 2 CLASS_ID binds at index 3.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "taskId", false, "TASK_ID");
        public final static Property ClassId = new Property(2, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(3, String.class, "className", false, "CLASS_NAME");
    }

    public AssignmentObjectEntityDao(DaoConfig config) {
        super(config);
    }

    public AssignmentObjectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no unique index, so the same TASK_ID and CLASS_ID pair may be stored on many
        // rows; _id alone tells them apart.
        db.execSQL("CREATE TABLE " + constraint + "\"assignment_object\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"TASK_ID\" TEXT ," + // 1: taskId
                "\"CLASS_ID\" TEXT ," + // 2: classId
                "\"CLASS_NAME\" TEXT );"); // 3: className
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"assignment_object\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AssignmentObjectEntity entity) {
        // Clearing first makes every field skipped below bind as NULL instead of keeping an
        // earlier entity's value on the same statement.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // A null autoId stays unbound, so SQLite assigns the next row id on insert.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String taskId = entity.getTaskId();
        // For example, an entity with taskId t1 and a null classId binds index 2 only, leaving
        // CLASS_ID NULL.
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(4, className);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload index for index; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AssignmentObjectEntity entity) {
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

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(4, className);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AssignmentObjectEntity readEntity(Cursor cursor, int offset) {
        // Arguments reach the constructor in column order, so its parameter order must match
        // ordinals 0 to 3; each column is null-checked because each is nullable.
        AssignmentObjectEntity entity = new AssignmentObjectEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // className
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AssignmentObjectEntity entity, int offset) {
        // Refills an existing entity in place using the same column positions as the constructor
        // path.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(AssignmentObjectEntity entity, long rowId) {
        // Stores the row id SQLite returned, so hasKey turns true after the first insert.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AssignmentObjectEntity entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AssignmentObjectEntity entity) {
        // Unlike getKey, this has no null check, so the entity must not be null.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
