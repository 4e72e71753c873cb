/*
 * Maps UserInfo objects to the eleven-column user_info table and back for greenDAO's AbstractDao.
 * The schema methods create and drop the table. The two bindValues overloads write parameters 1 to
 * 11 in column order, and the readEntity variants read cursor positions offset to offset + 10.
 * autoId in _id is the only key: it is filled from SQLite's rowid after an insert and is what
 * getKey and hasKey check. userId is ordinary data in this table.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps UserInfo to the "user_info" table.
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "user_info";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the INTEGER PRIMARY KEY. USER_ID is a NOT NULL long with no unique constraint, so
         * the table itself does not stop two rows from having the same userId.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property SchoolId = new Property(2, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(3, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property UserType = new Property(4, int.class, "userType", false, "USER_TYPE");
        public final static Property Character = new Property(5, String.class, "character", false, "CHARACTER");
        public final static Property RelieveCommentDay = new Property(6, int.class, "relieveCommentDay", false, "RELIEVE_COMMENT_DAY");
        public final static Property TotalBanCommentDay = new Property(7, int.class, "totalBanCommentDay", false, "TOTAL_BAN_COMMENT_DAY");
        public final static Property WhetherCommentStatus = new Property(8, int.class, "whetherCommentStatus", false, "WHETHER_COMMENT_STATUS");
        public final static Property StageType = new Property(9, int.class, "stageType", false, "STAGE_TYPE");
        public final static Property ReportStatus = new Property(10, int.class, "reportStatus", false, "REPORT_STATUS");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the CREATE becomes a no-op for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"user_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"SCHOOL_ID\" TEXT ," + // 2: schoolId
                "\"SCHOOL_NAME\" TEXT ," + // 3: schoolName
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 4: userType
                "\"CHARACTER\" TEXT ," + // 5: character
                "\"RELIEVE_COMMENT_DAY\" INTEGER NOT NULL ," + // 6: relieveCommentDay
                "\"TOTAL_BAN_COMMENT_DAY\" INTEGER NOT NULL ," + // 7: totalBanCommentDay
                "\"WHETHER_COMMENT_STATUS\" INTEGER NOT NULL ," + // 8: whetherCommentStatus
                "\"STAGE_TYPE\" INTEGER NOT NULL ," + // 9: stageType
                "\"REPORT_STATUS\" INTEGER NOT NULL );"); // 10: reportStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing prevents a reused statement from keeping old values. A null autoId, schoolId,
        // schoolName or character is then stored as NULL, and a NULL _id gets a new rowid.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // userId is a primitive long, so it is always bound and never NULL, which matches its NOT
        // NULL column.
        stmt.bindLong(2, entity.getUserId());

        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(4, schoolName);
        }
        // Primitive int fields are widened to long for binding.
        stmt.bindLong(5, entity.getUserType());

        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(6, character);
        }
        stmt.bindLong(7, entity.getRelieveCommentDay());
        stmt.bindLong(8, entity.getTotalBanCommentDay());
        stmt.bindLong(9, entity.getWhetherCommentStatus());
        stmt.bindLong(10, entity.getStageType());
        // Index 11 is ordinal 10 + 1, the last column.
        stmt.bindLong(11, entity.getReportStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same as the DatabaseStatement overload but for a raw SQLiteStatement; both must list the
        // columns identically.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getUserId());

        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(3, schoolId);
        }

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(4, schoolName);
        }
        stmt.bindLong(5, entity.getUserType());

        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(6, character);
        }
        stmt.bindLong(7, entity.getRelieveCommentDay());
        stmt.bindLong(8, entity.getTotalBanCommentDay());
        stmt.bindLong(9, entity.getWhetherCommentStatus());
        stmt.bindLong(10, entity.getStageType());
        stmt.bindLong(11, entity.getReportStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. userId is read with getLong
        // to keep its full long range, and the int fields use getInt.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // schoolId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolName
            cursor.getInt(offset + 4), // userType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // character
            cursor.getInt(offset + 6), // relieveCommentDay
            cursor.getInt(offset + 7), // totalBanCommentDay
            cursor.getInt(offset + 8), // whetherCommentStatus
            cursor.getInt(offset + 9), // stageType
            cursor.getInt(offset + 10) // reportStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites each field of an existing object from the same eleven positions, using the
        // same null checks as the constructor path.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setSchoolId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserType(cursor.getInt(offset + 4));
        entity.setCharacter(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRelieveCommentDay(cursor.getInt(offset + 6));
        entity.setTotalBanCommentDay(cursor.getInt(offset + 7));
        entity.setWhetherCommentStatus(cursor.getInt(offset + 8));
        entity.setStageType(cursor.getInt(offset + 9));
        entity.setReportStatus(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Because _id is the rowid alias, the rowid from the insert is the new autoId. For
        // example, an insert with a null autoId into an empty table yields 1.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        if (entity != null) {
            // A null entity gives a null key.
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Needs a non-null entity; only autoId decides whether a key exists, and userId plays no
        // part.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh UserInfo rows by autoId.
        return true;
    }

}
