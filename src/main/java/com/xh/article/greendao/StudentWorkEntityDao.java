/*
 * Maps StudentWorkEntity objects to the twenty-column student_work table and back through
 * greenDAO's AbstractDao. createTable builds the table and a unique index over USER_ID and ID. The
 * bindValues overloads write parameters 1 to 20, and the readEntity variants read positions offset
 * to offset + 19. The object is built from the first nineteen columns through its constructor, and
 * submitStatus is then filled with a setter. The autoId surrogate key in _id is filled from
 * SQLite's rowid after each insert.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.StudentWorkEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StudentWorkEntity to the "student_work" table.
 */
public class StudentWorkEntityDao extends AbstractDao<StudentWorkEntity, Long> {

    public static final String TABLENAME = "student_work";

    /**
     * Properties of entity StudentWorkEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 19 fix every position below: bind index = ordinal + 1 and cursor index =
         * offset + ordinal. ID is an ordinary text column, separate from the _id key.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property TaskId = new Property(2, String.class, "taskId", false, "TASK_ID");
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property TaskType = new Property(4, int.class, "taskType", false, "TASK_TYPE");
        public final static Property TaskStatus = new Property(5, int.class, "taskStatus", false, "TASK_STATUS");
        public final static Property OriginalId = new Property(6, String.class, "originalId", false, "ORIGINAL_ID");
        public final static Property OriginalName = new Property(7, String.class, "originalName", false, "ORIGINAL_NAME");
        public final static Property OriginalType = new Property(8, int.class, "originalType", false, "ORIGINAL_TYPE");
        public final static Property TaskDescribe = new Property(9, String.class, "taskDescribe", false, "TASK_DESCRIBE");
        /**
         * Only HAND_OVER_TIME and CREATE_TIME are long fields; the other numeric fields are int
         * and are read with getInt.
         */
        public final static Property HandOverTime = new Property(10, long.class, "handOverTime", false, "HAND_OVER_TIME");
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "CREATE_TIME");
        public final static Property MinWords = new Property(12, int.class, "minWords", false, "MIN_WORDS");
        public final static Property MaxWords = new Property(13, int.class, "maxWords", false, "MAX_WORDS");
        public final static Property WordsCountRequest = new Property(14, int.class, "wordsCountRequest", false, "WORDS_COUNT_REQUEST");
        public final static Property HandInNum = new Property(15, int.class, "handInNum", false, "HAND_IN_NUM");
        public final static Property TotalNum = new Property(16, int.class, "totalNum", false, "TOTAL_NUM");
        public final static Property DeleteStatus = new Property(17, int.class, "deleteStatus", false, "DELETE_STATUS");
        public final static Property CostTime = new Property(18, int.class, "costTime", false, "COST_TIME");
        public final static Property SubmitStatus = new Property(19, int.class, "submitStatus", false, "SUBMIT_STATUS");
    }

    public StudentWorkEntityDao(DaoConfig config) {
        super(config);
    }

    public StudentWorkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same optional IF NOT EXISTS prefix guards both the table and the index statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"student_work\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"ID\" TEXT ," + // 1: id
                "\"TASK_ID\" TEXT ," + // 2: taskId
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 4: taskType
                "\"TASK_STATUS\" INTEGER NOT NULL ," + // 5: taskStatus
                "\"ORIGINAL_ID\" TEXT ," + // 6: originalId
                "\"ORIGINAL_NAME\" TEXT ," + // 7: originalName
                "\"ORIGINAL_TYPE\" INTEGER NOT NULL ," + // 8: originalType
                "\"TASK_DESCRIBE\" TEXT ," + // 9: taskDescribe
                "\"HAND_OVER_TIME\" INTEGER NOT NULL ," + // 10: handOverTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 11: createTime
                "\"MIN_WORDS\" INTEGER NOT NULL ," + // 12: minWords
                "\"MAX_WORDS\" INTEGER NOT NULL ," + // 13: maxWords
                "\"WORDS_COUNT_REQUEST\" INTEGER NOT NULL ," + // 14: wordsCountRequest
                "\"HAND_IN_NUM\" INTEGER NOT NULL ," + // 15: handInNum
                "\"TOTAL_NUM\" INTEGER NOT NULL ," + // 16: totalNum
                "\"DELETE_STATUS\" INTEGER NOT NULL ," + // 17: deleteStatus
                "\"COST_TIME\" INTEGER NOT NULL ," + // 18: costTime
                "\"SUBMIT_STATUS\" INTEGER NOT NULL );"); // 19: submitStatus
        // The index is built after the table it refers to. Inserting a second row with the same
        // pair, for example USER_ID 5 and ID "a" twice, fails with a constraint error. In a SQLite
        // unique index NULLs count as distinct, so rows with a null ID never clash.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_student_work_USER_ID_ID ON \"student_work\"" +
                " (\"USER_ID\" ASC,\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes together with the table, so a following createTable
        // rebuilds both cleanly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"student_work\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentWorkEntity entity) {
        // Clearing first makes every skipped null field, including a null autoId, go in as NULL
        // instead of a value left from an earlier entity; a NULL _id gets a fresh rowid.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(3, taskId);
        }
        // Primitive int fields are always bound and widened to long, which suits the NOT NULL
        // INTEGER columns.
        stmt.bindLong(4, entity.getUserId());
        stmt.bindLong(5, entity.getTaskType());
        stmt.bindLong(6, entity.getTaskStatus());

        String originalId = entity.getOriginalId();
        if (originalId != null) {
            stmt.bindString(7, originalId);
        }

        String originalName = entity.getOriginalName();
        if (originalName != null) {
            stmt.bindString(8, originalName);
        }
        stmt.bindLong(9, entity.getOriginalType());

        String taskDescribe = entity.getTaskDescribe();
        if (taskDescribe != null) {
            stmt.bindString(10, taskDescribe);
        }
        // The two long time fields are bound as they are, with no narrowing.
        stmt.bindLong(11, entity.getHandOverTime());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getMinWords());
        stmt.bindLong(14, entity.getMaxWords());
        stmt.bindLong(15, entity.getWordsCountRequest());
        stmt.bindLong(16, entity.getHandInNum());
        stmt.bindLong(17, entity.getTotalNum());
        stmt.bindLong(18, entity.getDeleteStatus());
        stmt.bindLong(19, entity.getCostTime());
        // Index 20 is ordinal 19 + 1, the last column in the CREATE statement.
        stmt.bindLong(20, entity.getSubmitStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentWorkEntity entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; both must
        // stay in step with the column list.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(3, taskId);
        }
        stmt.bindLong(4, entity.getUserId());
        stmt.bindLong(5, entity.getTaskType());
        stmt.bindLong(6, entity.getTaskStatus());

        String originalId = entity.getOriginalId();
        if (originalId != null) {
            stmt.bindString(7, originalId);
        }

        String originalName = entity.getOriginalName();
        if (originalName != null) {
            stmt.bindString(8, originalName);
        }
        stmt.bindLong(9, entity.getOriginalType());

        String taskDescribe = entity.getTaskDescribe();
        if (taskDescribe != null) {
            stmt.bindString(10, taskDescribe);
        }
        stmt.bindLong(11, entity.getHandOverTime());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getMinWords());
        stmt.bindLong(14, entity.getMaxWords());
        stmt.bindLong(15, entity.getWordsCountRequest());
        stmt.bindLong(16, entity.getHandInNum());
        stmt.bindLong(17, entity.getTotalNum());
        stmt.bindLong(18, entity.getDeleteStatus());
        stmt.bindLong(19, entity.getCostTime());
        stmt.bindLong(20, entity.getSubmitStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudentWorkEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed in the constructor's parameter order, which follows columns 0 to
        // 18; reordering either side would put values into the wrong fields without an error.
        StudentWorkEntity entity = new StudentWorkEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskId
            cursor.getInt(offset + 3), // userId
            cursor.getInt(offset + 4), // taskType
            cursor.getInt(offset + 5), // taskStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // originalId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // originalName
            cursor.getInt(offset + 8), // originalType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // taskDescribe
            cursor.getLong(offset + 10), // handOverTime
            cursor.getLong(offset + 11), // createTime
            cursor.getInt(offset + 12), // minWords
            cursor.getInt(offset + 13), // maxWords
            cursor.getInt(offset + 14), // wordsCountRequest
            cursor.getInt(offset + 15), // handInNum
            cursor.getInt(offset + 16), // totalNum
            cursor.getInt(offset + 17), // deleteStatus
            cursor.getInt(offset + 18) // costTime
        );
        // Column 19 is applied through its setter because the constructor call above stops at
        // costTime.
        entity.setSubmitStatus(cursor.getInt(offset + 19));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudentWorkEntity entity, int offset) {
        // Overwrites every field of an existing object from the same twenty positions, including
        // submitStatus.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setTaskType(cursor.getInt(offset + 4));
        entity.setTaskStatus(cursor.getInt(offset + 5));
        entity.setOriginalId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOriginalName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOriginalType(cursor.getInt(offset + 8));
        entity.setTaskDescribe(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHandOverTime(cursor.getLong(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setMinWords(cursor.getInt(offset + 12));
        entity.setMaxWords(cursor.getInt(offset + 13));
        entity.setWordsCountRequest(cursor.getInt(offset + 14));
        entity.setHandInNum(cursor.getInt(offset + 15));
        entity.setTotalNum(cursor.getInt(offset + 16));
        entity.setDeleteStatus(cursor.getInt(offset + 17));
        entity.setCostTime(cursor.getInt(offset + 18));
        entity.setSubmitStatus(cursor.getInt(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudentWorkEntity entity, long rowId) {
        // The new rowid becomes autoId because _id is the INTEGER PRIMARY KEY.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudentWorkEntity entity) {
        // A null entity yields null rather than an exception.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentWorkEntity entity) {
        // Needs a non-null entity. Only autoId is checked, so an object without autoId counts as
        // keyless even if its USER_ID and ID already exist in a row, and inserting it would hit
        // the unique index.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh rows of this type.
        return true;
    }

}
