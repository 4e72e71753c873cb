/*
 * Stores LoginMsgOutputDTO objects in the xh_login_msg table through greenDAO. There is one row
 * per userId, enforced by a UNIQUE column, and an AUTOINCREMENT _id key. bindValues writes the ten
 * fields to parameters 1 to 10, leaving a null autoId unbound so that SQLite picks the id.
 * updateKeyAfterInsert then stores that id back in the entity. readEntity rebuilds or refills the
 * object from a cursor at a column offset.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.response.LoginMsgOutputDTO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LoginMsgOutputDTODao extends AbstractDao<LoginMsgOutputDTO, Long> {

    public static final String TABLENAME = "xh_login_msg";

    public static class Properties {
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        /**
         * The three time fields are Java longs stored in INTEGER columns, so bindLong and getLong
         * carry them without narrowing, while the int counters are widened on bind and read back
         * with getInt.
         */
        public final static Property CurrentTime = new Property(2, long.class, "currentTime", false, "CURRENT_TIME");
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property UnFinishTaskNum = new Property(6, int.class, "unFinishTaskNum", false, "UN_FINISH_TASK_NUM");
        public final static Property ExcellentCommentNum = new Property(7, int.class, "excellentCommentNum", false, "EXCELLENT_COMMENT_NUM");
        public final static Property ImproperCommentNum = new Property(8, int.class, "improperCommentNum", false, "IMPROPER_COMMENT_NUM");
        public final static Property TotalCommentNum = new Property(9, int.class, "totalCommentNum", false, "TOTAL_COMMENT_NUM");
    }


    public LoginMsgOutputDTODao(DaoConfig config) {
        super(config);
    }
    
    public LoginMsgOutputDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse an _id, even after rows are deleted. USER_ID
        // UNIQUE means a plain insert for a userId that already has a row fails with a constraint
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"xh_login_msg\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"USER_ID\" INTEGER NOT NULL UNIQUE ," + // 1: userId
                "\"CURRENT_TIME\" INTEGER NOT NULL ," + // 2: currentTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 3: endTime
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"UN_FINISH_TASK_NUM\" INTEGER NOT NULL ," + // 6: unFinishTaskNum
                "\"EXCELLENT_COMMENT_NUM\" INTEGER NOT NULL ," + // 7: excellentCommentNum
                "\"IMPROPER_COMMENT_NUM\" INTEGER NOT NULL ," + // 8: improperCommentNum
                "\"TOTAL_COMMENT_NUM\" INTEGER NOT NULL );"); // 9: totalCommentNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xh_login_msg\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginMsgOutputDTO entity) {
        // Only parameter 1 can be skipped, so clearing ensures that a reused statement does not
        // carry the previous entity's _id into this insert.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        // A null autoId leaves _id as NULL, and SQLite then assigns a fresh id.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getUserId());
        // Parameters run in ordinal + 1 order: currentTime is ordinal 2 and parameter 3, and
        // totalCommentNum is ordinal 9 and parameter 10.
        stmt.bindLong(3, entity.getCurrentTime());
        stmt.bindLong(4, entity.getEndTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getUnFinishTaskNum());
        stmt.bindLong(8, entity.getExcellentCommentNum());
        stmt.bindLong(9, entity.getImproperCommentNum());
        stmt.bindLong(10, entity.getTotalCommentNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginMsgOutputDTO entity) {
        // Same layout as the DatabaseStatement overload, for the platform SQLiteStatement; both
        // must be kept in step.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCurrentTime());
        stmt.bindLong(4, entity.getEndTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getUnFinishTaskNum());
        stmt.bindLong(8, entity.getExcellentCommentNum());
        stmt.bindLong(9, entity.getImproperCommentNum());
        stmt.bindLong(10, entity.getTotalCommentNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, which getLong alone could not express.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LoginMsgOutputDTO readEntity(Cursor cursor, int offset) {
        // Argument order must match the entity constructor; only _id is nullable, and every other
        // column is NOT NULL and is read directly.
        LoginMsgOutputDTO entity = new LoginMsgOutputDTO( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // userId
            cursor.getLong(offset + 2), // currentTime
            cursor.getLong(offset + 3), // endTime
            cursor.getLong(offset + 4), // startTime
            cursor.getInt(offset + 5), // status
            cursor.getInt(offset + 6), // unFinishTaskNum
            cursor.getInt(offset + 7), // excellentCommentNum
            cursor.getInt(offset + 8), // improperCommentNum
            cursor.getInt(offset + 9) // totalCommentNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoginMsgOutputDTO entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor path.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setCurrentTime(cursor.getLong(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setUnFinishTaskNum(cursor.getInt(offset + 6));
        entity.setExcellentCommentNum(cursor.getInt(offset + 7));
        entity.setImproperCommentNum(cursor.getInt(offset + 8));
        entity.setTotalCommentNum(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LoginMsgOutputDTO entity, long rowId) {
        // Copies the id assigned by SQLite into autoId; for example, with ids 1 to 4 used before
        // and row 4 deleted, the next insert still gets 5, which becomes the entity's key.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LoginMsgOutputDTO entity) {
        // Null-tolerant: a null entity gives a null key.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LoginMsgOutputDTO entity) {
        // An entity whose autoId is still null is treated as not yet inserted.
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
