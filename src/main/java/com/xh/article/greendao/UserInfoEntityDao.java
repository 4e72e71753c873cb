/*
 * Maps UserInfoEntity objects to rows of the user_info_entity SQLite table through the hooks
 * greenDAO's AbstractDao calls when it inserts, updates, loads and deletes. Each column has one
 * fixed position, and Properties, createTable, both bindValues overloads and both readEntity
 * overloads all use it. The bind index is position + 1 and the cursor index is offset + position.
 * The nullable autoId is the primary key: if it is null at insert, SQLite assigns a row id and
 * updateKeyAfterInsert copies it back into the entity. Adding, removing or reordering a column
 * means editing all of these places together.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.UserInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps UserInfoEntity to the "user_info_entity" table.
 */
public class UserInfoEntityDao extends AbstractDao<UserInfoEntity, Long> {

    /**
     * Must match the quoted table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "user_info_entity";

    /**
     * Properties of entity UserInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 and the only property flagged as primary key (the true argument). Its _id
         * column is INTEGER PRIMARY KEY, so it aliases SQLite's rowid. It is a boxed Long so that
         * an unsaved entity can have no key.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * The first Property argument is the column position. It must equal the column's place in
         * createTable, the readEntity offset and the bind index minus one; e.g. UserId is position
         * 1, is read at offset + 1 and is bound at index 2.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        /**
         * String properties map to TEXT columns that accept NULL. Primitive int and float
         * properties map to NOT NULL INTEGER and REAL columns.
         */
        public final static Property BadComments = new Property(2, String.class, "badComments", false, "BAD_COMMENTS");
        public final static Property ReadingTime = new Property(3, int.class, "readingTime", false, "READING_TIME");
        public final static Property RelieveCommentDay = new Property(4, int.class, "relieveCommentDay", false, "RELIEVE_COMMENT_DAY");
        public final static Property TotalBanCommentDay = new Property(5, int.class, "totalBanCommentDay", false, "TOTAL_BAN_COMMENT_DAY");
        public final static Property TotalTime = new Property(6, int.class, "totalTime", false, "TOTAL_TIME");
        public final static Property WhetherCommentStatus = new Property(7, int.class, "whetherCommentStatus", false, "WHETHER_COMMENT_STATUS");
        /**
         * This float is stored as REAL. It is bound with bindDouble and read with getFloat, so it
         * is widened to double on write and narrowed back to float on read.
         */
        public final static Property Integral = new Property(8, float.class, "integral", false, "INTEGRAL");
        public final static Property Doorsill = new Property(9, float.class, "doorsill", false, "DOORSILL");
        public final static Property PeopleArticleCount = new Property(10, int.class, "peopleArticleCount", false, "PEOPLE_ARTICLE_COUNT");
        public final static Property ClassId = new Property(11, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(12, String.class, "className", false, "CLASS_NAME");
        public final static Property SchoolId = new Property(13, int.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(14, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property Character = new Property(15, String.class, "character", false, "CHARACTER");
        public final static Property MinApplyLook = new Property(16, float.class, "minApplyLook", false, "MIN_APPLY_LOOK");
    }

    public UserInfoEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the DaoSession through to AbstractDao together with the table config.
     */
    public UserInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing if the table already exists. When it is false, SQLite raises an error for an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines the positions used everywhere else in the class. When autoId
        // is left unbound, _id receives NULL and SQLite assigns the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"user_info_entity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"BAD_COMMENTS\" TEXT ," + // 2: badComments
                "\"READING_TIME\" INTEGER NOT NULL ," + // 3: readingTime
                "\"RELIEVE_COMMENT_DAY\" INTEGER NOT NULL ," + // 4: relieveCommentDay
                "\"TOTAL_BAN_COMMENT_DAY\" INTEGER NOT NULL ," + // 5: totalBanCommentDay
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 6: totalTime
                "\"WHETHER_COMMENT_STATUS\" INTEGER NOT NULL ," + // 7: whetherCommentStatus
                "\"INTEGRAL\" REAL NOT NULL ," + // 8: integral
                "\"DOORSILL\" REAL NOT NULL ," + // 9: doorsill
                "\"PEOPLE_ARTICLE_COUNT\" INTEGER NOT NULL ," + // 10: peopleArticleCount
                "\"CLASS_ID\" TEXT ," + // 11: classId
                "\"CLASS_NAME\" TEXT ," + // 12: className
                "\"SCHOOL_ID\" INTEGER NOT NULL ," + // 13: schoolId
                "\"SCHOOL_NAME\" TEXT ," + // 14: schoolName
                "\"CHARACTER\" TEXT ," + // 15: character
                "\"MIN_APPLY_LOOK\" REAL NOT NULL );"); // 16: minApplyLook
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a drop of a missing table from raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_info_entity\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement's parameters from the entity, in column order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoEntity entity) {
        // Clearing comes first because a null field below is skipped instead of bound. Only this
        // clear makes sure that field reaches the table as NULL and not as a value left over from
        // an earlier use of the statement.
        stmt.clearBindings();

        // When autoId is null, parameter 1 stays NULL and SQLite picks a new row id on insert.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // Primitive getters cannot return null, so these are bound without a check. Indices are
        // position + 1 because SQLite parameters start at 1.
        stmt.bindLong(2, entity.getUserId());

        String badComments = entity.getBadComments();
        if (badComments != null) {
            stmt.bindString(3, badComments);
        }
        stmt.bindLong(4, entity.getReadingTime());
        stmt.bindLong(5, entity.getRelieveCommentDay());
        stmt.bindLong(6, entity.getTotalBanCommentDay());
        stmt.bindLong(7, entity.getTotalTime());
        stmt.bindLong(8, entity.getWhetherCommentStatus());
        // bindDouble widens the float; e.g. 0.1f is stored as 0.10000000149011612.
        stmt.bindDouble(9, entity.getIntegral());
        stmt.bindDouble(10, entity.getDoorsill());
        stmt.bindLong(11, entity.getPeopleArticleCount());

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(12, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(13, className);
        }
        stmt.bindLong(14, entity.getSchoolId());

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(15, schoolName);
        }

        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(16, character);
        }
        // Index 17 is the last of the 17 columns, so every parameter is either bound here or left
        // NULL by clearBindings.
        stmt.bindDouble(17, entity.getMinApplyLook());
    }

    /**
     * Overload for Android's SQLiteStatement. It binds exactly like the DatabaseStatement version,
     * so any edit must be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getUserId());

        String badComments = entity.getBadComments();
        if (badComments != null) {
            stmt.bindString(3, badComments);
        }
        stmt.bindLong(4, entity.getReadingTime());
        stmt.bindLong(5, entity.getRelieveCommentDay());
        stmt.bindLong(6, entity.getTotalBanCommentDay());
        stmt.bindLong(7, entity.getTotalTime());
        stmt.bindLong(8, entity.getWhetherCommentStatus());
        stmt.bindDouble(9, entity.getIntegral());
        stmt.bindDouble(10, entity.getDoorsill());
        stmt.bindLong(11, entity.getPeopleArticleCount());

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(12, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(13, className);
        }
        stmt.bindLong(14, entity.getSchoolId());

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(15, schoolName);
        }

        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(16, character);
        }
        stmt.bindDouble(17, entity.getMinApplyLook());
    }

    /**
     * Reads only the key column at offset and returns null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the current cursor row, reading each column at offset + position;
     * e.g. with offset 5, schoolId comes from column 18.
     */
    @Override
    public UserInfoEntity readEntity(Cursor cursor, int offset) {
        // Nullable TEXT and key columns are checked with isNull so they come back as null. NOT
        // NULL columns are read directly. The arguments follow the order of UserInfoEntity's
        // 17-argument constructor.
        UserInfoEntity entity = new UserInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // badComments
            cursor.getInt(offset + 3), // readingTime
            cursor.getInt(offset + 4), // relieveCommentDay
            cursor.getInt(offset + 5), // totalBanCommentDay
            cursor.getInt(offset + 6), // totalTime
            cursor.getInt(offset + 7), // whetherCommentStatus
            cursor.getFloat(offset + 8), // integral
            cursor.getFloat(offset + 9), // doorsill
            cursor.getInt(offset + 10), // peopleArticleCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // classId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // className
            cursor.getInt(offset + 13), // schoolId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // schoolName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // character
            cursor.getFloat(offset + 16) // minApplyLook
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, with the same offsets and null handling as the
     * constructing overload, so an object already held can be updated instead of replaced.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setBadComments(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReadingTime(cursor.getInt(offset + 3));
        entity.setRelieveCommentDay(cursor.getInt(offset + 4));
        entity.setTotalBanCommentDay(cursor.getInt(offset + 5));
        entity.setTotalTime(cursor.getInt(offset + 6));
        entity.setWhetherCommentStatus(cursor.getInt(offset + 7));
        entity.setIntegral(cursor.getFloat(offset + 8));
        entity.setDoorsill(cursor.getFloat(offset + 9));
        entity.setPeopleArticleCount(cursor.getInt(offset + 10));
        entity.setClassId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClassName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSchoolId(cursor.getInt(offset + 13));
        entity.setSchoolName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCharacter(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMinApplyLook(cursor.getFloat(offset + 16));
    }

    /**
     * Receives the row id SQLite produced for the insert and stores it in autoId, so later getKey
     * and hasKey calls see the entity as saved.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoEntity entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(UserInfoEntity entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * True once autoId is set. Unlike getKey, it dereferences entity, so the argument must be
     * non-null.
     */
    @Override
    public boolean hasKey(UserInfoEntity entity) {
        return entity.getAutoId() != null;
    }

    /**
     * Returning true reports that the entity has setters, which lets AbstractDao write keys back
     * into entities and refill them in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
