/*
 * Maps UserReadUseTimeBean objects to the user_read_use_time table for greenDAO's AbstractDao.
 * Columns keep fixed positions 0 to 5, shared by Properties, createTable, the bindValues overloads
 * (bind index = position + 1) and the readEntity overloads (cursor column = offset + position).
 * The nullable autoId is the INTEGER PRIMARY KEY. If it is left null at insert, SQLite assigns the
 * row id and updateKeyAfterInsert stores it back in the bean.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.service.bean.UserReadUseTimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps UserReadUseTimeBean to the "user_read_use_time" table.
 */
public class UserReadUseTimeBeanDao extends AbstractDao<UserReadUseTimeBean, Long> {

    /**
     * Must match the table name literals in createTable and dropTable.
     */
    public static final String TABLENAME = "user_read_use_time";

    /**
     * Properties of entity UserReadUseTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * userId is a Java int, so it is read back with getInt. The remaining time values use
         * getLong.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        /**
         * The four time properties are Java long values stored as NOT NULL INTEGER, which holds
         * 64-bit values, so they round-trip through bindLong and getLong without loss.
         */
        public final static Property RemainTime = new Property(2, long.class, "remainTime", false, "REMAIN_TIME");
        public final static Property TotalTime = new Property(3, long.class, "totalTime", false, "TOTAL_TIME");
        public final static Property UseTime = new Property(4, long.class, "useTime", false, "USE_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
    }

    public UserReadUseTimeBeanDao(DaoConfig config) {
        super(config);
    }

    public UserReadUseTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The positions in Properties and the offsets in readEntity depend on this column order.
        db.execSQL("CREATE TABLE " + constraint + "\"user_read_use_time\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"REMAIN_TIME\" INTEGER NOT NULL ," + // 2: remainTime
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 3: totalTime
                "\"USE_TIME\" INTEGER NOT NULL ," + // 4: useTime
                "\"END_TIME\" INTEGER NOT NULL );"); // 5: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_read_use_time\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserReadUseTimeBean entity) {
        // Cleared first so that an unbound autoId at index 1 goes in as NULL, not as a value left
        // from an earlier use of the statement.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // Every other field is primitive and is always bound, at index position + 1.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getRemainTime());
        stmt.bindLong(4, entity.getTotalTime());
        stmt.bindLong(5, entity.getUseTime());
        stmt.bindLong(6, entity.getEndTime());
    }

    /**
     * Same as the DatabaseStatement overload, but for Android's SQLiteStatement; keep the two
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserReadUseTimeBean entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getRemainTime());
        stmt.bindLong(4, entity.getTotalTime());
        stmt.bindLong(5, entity.getUseTime());
        stmt.bindLong(6, entity.getEndTime());
    }

    /**
     * Returns null for a NULL _id, which marks a row without a key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads columns at offset + position; e.g. with offset 0, endTime comes from column 5.
     */
    @Override
    public UserReadUseTimeBean readEntity(Cursor cursor, int offset) {
        UserReadUseTimeBean entity = new UserReadUseTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // userId
            cursor.getLong(offset + 2), // remainTime
            cursor.getLong(offset + 3), // totalTime
            cursor.getLong(offset + 4), // useTime
            cursor.getLong(offset + 5) // endTime
        );
        return entity;
    }

    /**
     * Refills an existing bean in place with the same offsets as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, UserReadUseTimeBean entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setRemainTime(cursor.getLong(offset + 2));
        entity.setTotalTime(cursor.getLong(offset + 3));
        entity.setUseTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
    }

    /**
     * Copies the new row id into the bean so that hasKey becomes true after insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserReadUseTimeBean entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserReadUseTimeBean entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null bean, unlike getKey, which returns null for a null argument.
     */
    @Override
    public boolean hasKey(UserReadUseTimeBean entity) {
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
