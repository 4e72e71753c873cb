/*
 * Persists LeaderBoardEntity objects in the leader_board table through greenDAO. The table has
 * seventeen columns: a nullable _id key that aliases the SQLite rowid, a unique USER_ID, numeric
 * counters, and five nullable text columns. On insert, bindValues binds each field to parameter
 * ordinal + 1 and leaves null fields unbound. After the insert, updateKeyAfterInsert copies the
 * new rowid back into autoId. The readEntity overloads rebuild or refill an entity from a cursor
 * at a column offset, turning NULL columns back into null references.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.mission.bean.LeaderBoardEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LeaderBoardEntityDao extends AbstractDao<LeaderBoardEntity, Long> {

    public static final String TABLENAME = "leader_board";

    public static class Properties {
        /**
         * The only property flagged as primary key; it is a Long so that null can mark an entity
         * that has not been inserted yet.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Appreciate = new Property(1, int.class, "appreciate", false, "APPRECIATE");
        public final static Property Comment = new Property(2, int.class, "comment", false, "COMMENT");
        public final static Property Essary = new Property(3, int.class, "essary", false, "ESSARY");
        /**
         * A float in the entity, stored in a REAL column: it is widened with bindDouble on write
         * and read back with getFloat, so 12.5f makes the round trip unchanged.
         */
        public final static Property Integral = new Property(4, float.class, "integral", false, "INTEGRAL");
        public final static Property RankId = new Property(5, int.class, "rankId", false, "RANK_ID");
        public final static Property Rankflu = new Property(6, int.class, "rankflu", false, "RANKFLU");
        public final static Property TopicGiven = new Property(7, int.class, "topicGiven", false, "TOPIC_GIVEN");
        /**
         * USER_ID is declared UNIQUE, so a plain insert of a second row for the same userId fails
         * with a constraint error.
         */
        public final static Property UserId = new Property(8, int.class, "userId", false, "USER_ID");
        public final static Property StuNumber = new Property(9, String.class, "stuNumber", false, "STU_NUMBER");
        public final static Property UserName = new Property(10, String.class, "userName", false, "USER_NAME");
        public final static Property ClassId = new Property(11, String.class, "classId", false, "CLASS_ID");
        public final static Property SchoolName = new Property(12, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property TotalArticles = new Property(13, int.class, "totalArticles", false, "TOTAL_ARTICLES");
        public final static Property SchoolId = new Property(14, int.class, "schoolId", false, "SCHOOL_ID");
        public final static Property ClassName = new Property(15, String.class, "className", false, "CLASS_NAME");
        public final static Property IMode = new Property(16, int.class, "iMode", false, "I_MODE");
    }


    public LeaderBoardEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LeaderBoardEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the SQLite rowid; without AUTOINCREMENT, SQLite may
        // hand out a rowid again after the row that held the largest one is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"leader_board\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"APPRECIATE\" INTEGER NOT NULL ," + // 1: appreciate
                "\"COMMENT\" INTEGER NOT NULL ," + // 2: comment
                "\"ESSARY\" INTEGER NOT NULL ," + // 3: essary
                "\"INTEGRAL\" REAL NOT NULL ," + // 4: integral
                "\"RANK_ID\" INTEGER NOT NULL ," + // 5: rankId
                "\"RANKFLU\" INTEGER NOT NULL ," + // 6: rankflu
                "\"TOPIC_GIVEN\" INTEGER NOT NULL ," + // 7: topicGiven
                "\"USER_ID\" INTEGER NOT NULL UNIQUE ," + // 8: userId
                "\"STU_NUMBER\" TEXT," + // 9: stuNumber
                "\"USER_NAME\" TEXT," + // 10: userName
                "\"CLASS_ID\" TEXT," + // 11: classId
                "\"SCHOOL_NAME\" TEXT," + // 12: schoolName
                "\"TOTAL_ARTICLES\" INTEGER NOT NULL ," + // 13: totalArticles
                "\"SCHOOL_ID\" INTEGER NOT NULL ," + // 14: schoolId
                "\"CLASS_NAME\" TEXT," + // 15: className
                "\"I_MODE\" INTEGER NOT NULL );"); // 16: iMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops the implicit unique index that SQLite keeps for USER_ID.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"leader_board\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LeaderBoardEntity entity) {
        // Clearing first matters here because null strings are skipped rather than bound; without
        // it, a reused statement would keep the previous entity's value, e.g. an old class name
        // left in parameter 16 for an entity whose className is null.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        // A null autoId leaves parameter 1 as NULL, so SQLite assigns the next rowid itself.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getAppreciate());
        stmt.bindLong(3, entity.getComment());
        stmt.bindLong(4, entity.getEssary());
        // Parameter 5 is ordinal 4 plus one, matching the REAL column INTEGRAL.
        stmt.bindDouble(5, entity.getIntegral());
        stmt.bindLong(6, entity.getRankId());
        stmt.bindLong(7, entity.getRankflu());
        stmt.bindLong(8, entity.getTopicGiven());
        // userId has ordinal 8, so it goes to parameter 9.
        stmt.bindLong(9, entity.getUserId());
 
        // Each of the text columns is bound only when non-null; an unbound slot stays NULL after
        // clearBindings.
        String stuNumber = entity.getStuNumber();
        if (stuNumber != null) {
            stmt.bindString(10, stuNumber);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(12, classId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(13, schoolName);
        }
        // The NOT NULL int columns are always bound, so an entity with default fields stores 0 in
        // them, not NULL.
        stmt.bindLong(14, entity.getTotalArticles());
        stmt.bindLong(15, entity.getSchoolId());
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(16, className);
        }
        // iMode, ordinal 16, is the last column and parameter 17.
        stmt.bindLong(17, entity.getIMode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LeaderBoardEntity entity) {
        // Same layout as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // both must be edited together whenever a column is added or moved.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getAppreciate());
        stmt.bindLong(3, entity.getComment());
        stmt.bindLong(4, entity.getEssary());
        stmt.bindDouble(5, entity.getIntegral());
        stmt.bindLong(6, entity.getRankId());
        stmt.bindLong(7, entity.getRankflu());
        stmt.bindLong(8, entity.getTopicGiven());
        stmt.bindLong(9, entity.getUserId());
 
        String stuNumber = entity.getStuNumber();
        if (stuNumber != null) {
            stmt.bindString(10, stuNumber);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(12, classId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(13, schoolName);
        }
        stmt.bindLong(14, entity.getTotalArticles());
        stmt.bindLong(15, entity.getSchoolId());
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(16, className);
        }
        stmt.bindLong(17, entity.getIMode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong returns a primitive, so the isNull check is what keeps a NULL _id as a null key
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LeaderBoardEntity readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order. NOT NULL columns are
        // read directly, and nullable ones go through isNull so that NULL becomes null instead of
        // a default.
        LeaderBoardEntity entity = new LeaderBoardEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // appreciate
            cursor.getInt(offset + 2), // comment
            cursor.getInt(offset + 3), // essary
            cursor.getFloat(offset + 4), // integral
            cursor.getInt(offset + 5), // rankId
            cursor.getInt(offset + 6), // rankflu
            cursor.getInt(offset + 7), // topicGiven
            cursor.getInt(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stuNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // classId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // schoolName
            cursor.getInt(offset + 13), // totalArticles
            cursor.getInt(offset + 14), // schoolId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // className
            cursor.getInt(offset + 16) // iMode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LeaderBoardEntity entity, int offset) {
        // Refills an existing instance in place with the same offsets as the constructor path.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppreciate(cursor.getInt(offset + 1));
        entity.setComment(cursor.getInt(offset + 2));
        entity.setEssary(cursor.getInt(offset + 3));
        entity.setIntegral(cursor.getFloat(offset + 4));
        entity.setRankId(cursor.getInt(offset + 5));
        entity.setRankflu(cursor.getInt(offset + 6));
        entity.setTopicGiven(cursor.getInt(offset + 7));
        entity.setUserId(cursor.getInt(offset + 8));
        entity.setStuNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClassId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSchoolName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTotalArticles(cursor.getInt(offset + 13));
        entity.setSchoolId(cursor.getInt(offset + 14));
        entity.setClassName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIMode(cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LeaderBoardEntity entity, long rowId) {
        // Writes the rowid produced by the insert back into the entity, so later updates or
        // deletes by key hit that row; for example, the first insert into an empty table gives
        // rowId 1, and autoId becomes 1.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LeaderBoardEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LeaderBoardEntity entity) {
        // A non-null autoId counts as having a key, so an entity whose autoId is still null is
        // treated as keyless.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True tells the base class that an existing instance may be refilled in place, as the
        // three-argument readEntity does.
        return true;
    }
    
}
