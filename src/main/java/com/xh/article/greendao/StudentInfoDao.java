/*
 * Maps each StudentInfo object to one row of the student_info table and back, with greenDAO's
 * AbstractDao calling these hooks. createTable and dropTable manage the schema. The bindValues
 * overloads copy fields into statement parameters, and readKey and readEntity read them back from
 * a cursor. The column order must match in four places: the Properties ordinals, the CREATE
 * statement, the bind indices (ordinal + 1) and the cursor positions (offset + ordinal).
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.StudentInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StudentInfo to the "student_info" table.
 */
public class StudentInfoDao extends AbstractDao<StudentInfo, Long> {

    public static final String TABLENAME = "student_info";

    /**
     * Properties of entity StudentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * USER_ID is both the entity key and the INTEGER PRIMARY KEY, so it aliases SQLite's
         * rowid; this table has no separate _id column.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property AllWorks = new Property(2, long.class, "allWorks", false, "ALL_WORKS");
        public final static Property Integral = new Property(3, float.class, "integral", false, "INTEGRAL");
    }

    public StudentInfoDao(DaoConfig config) {
        super(config);
    }

    public StudentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on a database that already holds the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"student_info\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"USER_NAME\" TEXT ," + // 1: userName
                "\"ALL_WORKS\" INTEGER NOT NULL ," + // 2: allWorks
                "\"INTEGRAL\" REAL NOT NULL );"); // 3: integral
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"student_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentInfo entity) {
        // Clearing matters because a statement may be reused. A null userId or userName leaves its
        // parameter unbound, so it is written as NULL rather than as the previous entity's value.
        // A NULL USER_ID lets SQLite pick the rowid.
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        stmt.bindLong(3, entity.getAllWorks());
        // The float integral is widened to double for the REAL column, and readEntity narrows it
        // back with getFloat, so a value such as 0.1f returns as 0.1f.
        stmt.bindDouble(4, entity.getIntegral());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentInfo entity) {
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        stmt.bindLong(3, entity.getAllWorks());
        stmt.bindDouble(4, entity.getIntegral());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudentInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's first column sits, so the same mapping
        // works when its columns do not start at 0.
        StudentInfo entity = new StudentInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.getLong(offset + 2), // allWorks
            cursor.getFloat(offset + 3) // integral
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudentInfo entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAllWorks(cursor.getLong(offset + 2));
        entity.setIntegral(cursor.getFloat(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudentInfo entity, long rowId) {
        // Because USER_ID is the rowid alias, the rowid returned by the insert is the userId, and
        // writing it back gives the object its key.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudentInfo entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentInfo entity) {
        // Unlike getKey, this needs a non-null entity; a null userId means the object has no row
        // key yet.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
