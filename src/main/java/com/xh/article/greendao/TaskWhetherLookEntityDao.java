/*
 * Stores, per taskId, one boolean flag in the task_whether_look table and reads it back, serving
 * greenDAO's AbstractDao. The key is the text taskId itself, so inserts do not take a key from
 * SQLite's rowid. The boolean look is written as integer 1 or 0 and decoded as true for any
 * nonzero value.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.mission.bean.TaskWhetherLookEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TaskWhetherLookEntity to the "task_whether_look" table.
 */
public class TaskWhetherLookEntityDao extends AbstractDao<TaskWhetherLookEntity, String> {

    public static final String TABLENAME = "task_whether_look";

    /**
     * Properties of entity TaskWhetherLookEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * TASK_ID is a TEXT PRIMARY KEY NOT NULL, not a rowid alias, so the caller must supply
         * each key.
         */
        public final static Property TaskId = new Property(0, String.class, "taskId", true, "TASK_ID");
        public final static Property Look = new Property(1, boolean.class, "look", false, "LOOK");
    }

    public TaskWhetherLookEntityDao(DaoConfig config) {
        super(config);
    }

    public TaskWhetherLookEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is and no error is raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"task_whether_look\" (" + //
                "\"TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: taskId
                "\"LOOK\" INTEGER NOT NULL );"); // 1: look
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"task_whether_look\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskWhetherLookEntity entity) {
        // A null taskId leaves parameter 1 unbound, and the NOT NULL key column then rejects the
        // insert, so taskId must be set first.
        stmt.clearBindings();

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(1, taskId);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(2, entity.isLook() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskWhetherLookEntity entity) {
        stmt.clearBindings();

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(1, taskId);
        }
        stmt.bindLong(2, entity.isLook() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TaskWhetherLookEntity readEntity(Cursor cursor, int offset) {
        TaskWhetherLookEntity entity = new TaskWhetherLookEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taskId
            cursor.getShort(offset + 1) != 0 // look
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskWhetherLookEntity entity, int offset) {
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Refills an existing object using the same two positions.
        entity.setLook(cursor.getShort(offset + 1) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(TaskWhetherLookEntity entity, long rowId) {
        // The rowid is ignored because the key is the text taskId already held by the entity.
        return entity.getTaskId();
    }

    @Override
    public String getKey(TaskWhetherLookEntity entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskWhetherLookEntity entity) {
        // Needs a non-null entity; the key counts as present once taskId is set, even before any
        // insert.
        return entity.getTaskId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update and refresh these rows by taskId.
        return true;
    }

}
