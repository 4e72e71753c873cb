/*
 * Maps ArticleEntity objects to rows of the xh_article SQLite table for the greenDAO AbstractDao
 * base class. createTable and dropTable manage the schema. bindValues copies an entity's 36 fields
 * into statement parameters for writes, and readKey and the two readEntity methods copy a cursor
 * row back into a new or existing entity. Every method relies on one column order, the one listed
 * in Properties: column i of the table is parameter i+1 when binding and cursor column offset+i
 * when reading. The autoId key is nullable, so a new entity can be inserted without a key and
 * receive the SQLite row id afterwards through updateKeyAfterInsert.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.ArticleEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the nullable autoId field, which maps to the _id primary key column;
 * getKey, hasKey and readKey all work with that field.
 */
public class ArticleEntityDao extends AbstractDao<ArticleEntity, Long> {
    /**
     * createTable and dropTable also spell this name out literally, and it appears inside the
     * index name, so a rename has to change every one of those places.
     */
    public static final String TABLENAME = "xh_article";

    /**
     * Builds the DAO from its configuration alone, without a DaoSession.
     */
    public ArticleEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO tied to a DaoSession, which is handed on to the base class.
     */
    public ArticleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the prefix is put into both the table statement and the index
        // statement, so both do nothing when the objects already exist; without it, SQLite reports
        // an error for a table that already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the positions used everywhere else in this class: _id is
        // column 0, ID is column 1, and so on up to SHIELD_TIME at 35. Declaring _id as INTEGER
        // PRIMARY KEY makes it an alias of the SQLite row id, so leaving it unbound on insert lets
        // SQLite choose the key. The unique index that follows rejects a second row with the same
        // USER_ID and ID pair; SQLite treats NULLs as distinct, so rows with a null ID never
        // collide.
        db.execSQL("CREATE TABLE " + constraint + "\"xh_article\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"ID\" TEXT," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"ARTICLE_TYPE\" INTEGER NOT NULL ," + // 5: articleType
                "\"ARTICLE_RATING\" INTEGER NOT NULL ," + // 6: articleRating
                "\"SCORE\" INTEGER NOT NULL ," + // 7: score
                "\"DISPLAY_RANGE\" INTEGER NOT NULL ," + // 8: displayRange
                "\"WRITING_TIME\" INTEGER NOT NULL ," + // 9: writingTime
                "\"USER_ID\" INTEGER NOT NULL ," + // 10: userId
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 11: userType
                "\"ARTICLE_LEVEL\" INTEGER NOT NULL ," + // 12: articleLevel
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 13: createTime
                "\"PUBLISHED_TIME\" INTEGER NOT NULL ," + // 14: publishedTime
                "\"PRAISE_COUNT\" INTEGER NOT NULL ," + // 15: praiseCount
                "\"COLLECT_STATUS\" INTEGER NOT NULL ," + // 16: collectStatus
                "\"PRAISE_STATUS\" INTEGER NOT NULL ," + // 17: praiseStatus
                "\"READ_COUNT\" INTEGER NOT NULL ," + // 18: readCount
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 19: commentCount
                "\"STATUS\" INTEGER NOT NULL ," + // 20: status
                "\"ORIGINAL_ID\" TEXT," + // 21: originalId
                "\"ORIGINAL_NAME\" TEXT," + // 22: originalName
                "\"CLASS_ID\" TEXT," + // 23: classId
                "\"CLASS_NAME\" TEXT," + // 24: className
                "\"SCHOOL_NAME\" TEXT," + // 25: schoolName
                "\"SCHOOL_ID\" INTEGER NOT NULL ," + // 26: schoolId
                "\"TASK_ID\" TEXT," + // 27: taskId
                "\"CORRECT_STATE\" INTEGER NOT NULL ," + // 28: correctState
                "\"RECALL_STATUS\" INTEGER NOT NULL ," + // 29: recallStatus
                "\"RELEASE_STATUS\" INTEGER NOT NULL ," + // 30: releaseStatus
                "\"WHETHER_MODIFY\" INTEGER NOT NULL ," + // 31: whetherModify
                "\"ARTICLE_ID\" TEXT," + // 32: articleId
                "\"FEEDBACK\" TEXT," + // 33: feedback
                "\"BORROW_STATUS\" INTEGER NOT NULL ," + // 34: borrowStatus
                "\"SHIELD_TIME\" INTEGER NOT NULL );"); // 35: shieldTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_xh_article_USER_ID_ID ON \"xh_article\"" +
                " (\"USER_ID\" ASC,\"ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes together with the table, so the USER_ID and ID index
        // goes too. Without ifExists, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xh_article\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleEntity entity) {
        // Clears the parameters left over from an earlier use of the statement. Null fields below
        // are skipped rather than bound, so without this step they would keep the previous
        // entity's values instead of becoming NULL.
        stmt.clearBindings();

        // Parameter indexes are the column index plus one, because SQLite parameters start at 1:
        // autoId, column 0, is parameter 1. A null autoId leaves parameter 1 as NULL, which lets
        // SQLite assign a new row id on insert.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        // Each nullable String is bound only when present, otherwise its parameter stays NULL; for
        // example, a null title leaves parameter 3 unset and the TITLE column NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
        // Primitive fields are always bound with whatever value they hold, so the NOT NULL numeric
        // columns never receive NULL.
        stmt.bindLong(6, entity.getArticleType());
        stmt.bindLong(7, entity.getArticleRating());
        stmt.bindLong(8, entity.getScore());
        stmt.bindLong(9, entity.getDisplayRange());
        // writingTime, createTime, publishedTime and shieldTime are longs and are bound unchanged;
        // the int fields are widened to long by bindLong.
        stmt.bindLong(10, entity.getWritingTime());
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getUserType());
        stmt.bindLong(13, entity.getArticleLevel());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getPublishedTime());
        stmt.bindLong(16, entity.getPraiseCount());
        stmt.bindLong(17, entity.getCollectStatus());
        stmt.bindLong(18, entity.getPraiseStatus());
        stmt.bindLong(19, entity.getReadCount());
        stmt.bindLong(20, entity.getCommentCount());
        stmt.bindLong(21, entity.getStatus());

        String originalId = entity.getOriginalId();
        if (originalId != null) {
            stmt.bindString(22, originalId);
        }

        String originalName = entity.getOriginalName();
        if (originalName != null) {
            stmt.bindString(23, originalName);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(24, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(25, className);
        }

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(26, schoolName);
        }
        // schoolId sits between the nullable schoolName and taskId, so parameter 27 is bound
        // unconditionally even when both of its neighbours stay NULL.
        stmt.bindLong(27, entity.getSchoolId());

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(28, taskId);
        }
        stmt.bindLong(29, entity.getCorrectState());
        stmt.bindLong(30, entity.getRecallStatus());
        stmt.bindLong(31, entity.getReleaseStatus());
        stmt.bindLong(32, entity.getWhetherModify());

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(33, articleId);
        }

        String feedback = entity.getFeedback();
        if (feedback != null) {
            stmt.bindString(34, feedback);
        }
        stmt.bindLong(35, entity.getBorrowStatus());
        // Parameter 36 is the last one and matches SHIELD_TIME as column 35. Adding a column means
        // extending this method, the other bindValues, both readEntity methods, createTable and
        // Properties together.
        stmt.bindLong(36, entity.getShieldTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleEntity entity) {
        // Applies the same bindings as the DatabaseStatement overload to the platform
        // SQLiteStatement. The two must stay identical, or the same entity would be written
        // differently depending on which statement type the base class uses.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
        stmt.bindLong(6, entity.getArticleType());
        stmt.bindLong(7, entity.getArticleRating());
        stmt.bindLong(8, entity.getScore());
        stmt.bindLong(9, entity.getDisplayRange());
        stmt.bindLong(10, entity.getWritingTime());
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getUserType());
        stmt.bindLong(13, entity.getArticleLevel());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getPublishedTime());
        stmt.bindLong(16, entity.getPraiseCount());
        stmt.bindLong(17, entity.getCollectStatus());
        stmt.bindLong(18, entity.getPraiseStatus());
        stmt.bindLong(19, entity.getReadCount());
        stmt.bindLong(20, entity.getCommentCount());
        stmt.bindLong(21, entity.getStatus());

        String originalId = entity.getOriginalId();
        if (originalId != null) {
            stmt.bindString(22, originalId);
        }

        String originalName = entity.getOriginalName();
        if (originalName != null) {
            stmt.bindString(23, originalName);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(24, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(25, className);
        }

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(26, schoolName);
        }
        stmt.bindLong(27, entity.getSchoolId());

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(28, taskId);
        }
        stmt.bindLong(29, entity.getCorrectState());
        stmt.bindLong(30, entity.getRecallStatus());
        stmt.bindLong(31, entity.getReleaseStatus());
        stmt.bindLong(32, entity.getWhetherModify());

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(33, articleId);
        }

        String feedback = entity.getFeedback();
        if (feedback != null) {
            stmt.bindString(34, feedback);
        }
        stmt.bindLong(35, entity.getBorrowStatus());
        stmt.bindLong(36, entity.getShieldTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL _id gives null rather than 0,
        // matching the nullable Long key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ArticleEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from a cursor row whose columns for this table start at offset,
        // reading each value at offset plus its column index; with offset 5, for example, title
        // would come from cursor column 7. The key and nullable text columns are checked with
        // isNull first, so SQL NULL becomes Java null, while the NOT NULL numeric columns are read
        // directly with getInt or getLong. The argument order must match the parameter order of
        // the ArticleEntity constructor.
        ArticleEntity entity = new ArticleEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
                cursor.getInt(offset + 5), // articleType
                cursor.getInt(offset + 6), // articleRating
                cursor.getInt(offset + 7), // score
                cursor.getInt(offset + 8), // displayRange
                cursor.getLong(offset + 9), // writingTime
                cursor.getInt(offset + 10), // userId
                cursor.getInt(offset + 11), // userType
                cursor.getInt(offset + 12), // articleLevel
                cursor.getLong(offset + 13), // createTime
                cursor.getLong(offset + 14), // publishedTime
                cursor.getInt(offset + 15), // praiseCount
                cursor.getInt(offset + 16), // collectStatus
                cursor.getInt(offset + 17), // praiseStatus
                cursor.getInt(offset + 18), // readCount
                cursor.getInt(offset + 19), // commentCount
                cursor.getInt(offset + 20), // status
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // originalId
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // originalName
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // classId
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // className
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // schoolName
                cursor.getInt(offset + 26), // schoolId
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // taskId
                cursor.getInt(offset + 28), // correctState
                cursor.getInt(offset + 29), // recallStatus
                cursor.getInt(offset + 30), // releaseStatus
                cursor.getInt(offset + 31), // whetherModify
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // articleId
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // feedback
                cursor.getInt(offset + 34), // borrowStatus
                cursor.getLong(offset + 35) // shieldTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ArticleEntity entity, int offset) {
        // Refills an existing entity in place, using the same column-to-field mapping as the
        // constructor-based readEntity, so every field, autoId included, is overwritten from the
        // row.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArticleType(cursor.getInt(offset + 5));
        entity.setArticleRating(cursor.getInt(offset + 6));
        entity.setScore(cursor.getInt(offset + 7));
        entity.setDisplayRange(cursor.getInt(offset + 8));
        entity.setWritingTime(cursor.getLong(offset + 9));
        entity.setUserId(cursor.getInt(offset + 10));
        entity.setUserType(cursor.getInt(offset + 11));
        entity.setArticleLevel(cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        entity.setPublishedTime(cursor.getLong(offset + 14));
        entity.setPraiseCount(cursor.getInt(offset + 15));
        entity.setCollectStatus(cursor.getInt(offset + 16));
        entity.setPraiseStatus(cursor.getInt(offset + 17));
        entity.setReadCount(cursor.getInt(offset + 18));
        entity.setCommentCount(cursor.getInt(offset + 19));
        entity.setStatus(cursor.getInt(offset + 20));
        entity.setOriginalId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOriginalName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setClassId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setClassName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSchoolName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSchoolId(cursor.getInt(offset + 26));
        entity.setTaskId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCorrectState(cursor.getInt(offset + 28));
        entity.setRecallStatus(cursor.getInt(offset + 29));
        entity.setReleaseStatus(cursor.getInt(offset + 30));
        entity.setWhetherModify(cursor.getInt(offset + 31));
        entity.setArticleId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setFeedback(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setBorrowStatus(cursor.getInt(offset + 34));
        entity.setShieldTime(cursor.getLong(offset + 35));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ArticleEntity entity, long rowId) {
        // Because _id aliases the SQLite row id, the rowId from the insert is the new key; storing
        // it in autoId means getKey returns it afterwards.
        entity.setAutoId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ArticleEntity entity) {
        // A null entity gives a null key instead of throwing. A non-null entity gives its autoId,
        // which stays null until the caller, updateKeyAfterInsert or readEntity sets it.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ArticleEntity entity) {
        // Unlike getKey, this method calls getAutoId on the entity without checking it, so the
        // entity must not be null. A null autoId means the entity has no row key yet.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be changed after
        // construction, as updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

    /**
     * Properties of entity ArticleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal equals its column index in createTable and its cursor offset in
         * readEntity. AutoId alone is flagged as the primary key, and it maps to the _id column.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        /**
         * Numeric properties are declared with primitive types, matching the NOT NULL columns and
         * the getters used in bindValues; text properties use String and may be null.
         */
        public final static Property ArticleType = new Property(5, int.class, "articleType", false, "ARTICLE_TYPE");
        public final static Property ArticleRating = new Property(6, int.class, "articleRating", false, "ARTICLE_RATING");
        public final static Property Score = new Property(7, int.class, "score", false, "SCORE");
        public final static Property DisplayRange = new Property(8, int.class, "displayRange", false, "DISPLAY_RANGE");
        public final static Property WritingTime = new Property(9, long.class, "writingTime", false, "WRITING_TIME");
        public final static Property UserId = new Property(10, int.class, "userId", false, "USER_ID");
        public final static Property UserType = new Property(11, int.class, "userType", false, "USER_TYPE");
        public final static Property ArticleLevel = new Property(12, int.class, "articleLevel", false, "ARTICLE_LEVEL");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        public final static Property PublishedTime = new Property(14, long.class, "publishedTime", false, "PUBLISHED_TIME");
        public final static Property PraiseCount = new Property(15, int.class, "praiseCount", false, "PRAISE_COUNT");
        public final static Property CollectStatus = new Property(16, int.class, "collectStatus", false, "COLLECT_STATUS");
        public final static Property PraiseStatus = new Property(17, int.class, "praiseStatus", false, "PRAISE_STATUS");
        public final static Property ReadCount = new Property(18, int.class, "readCount", false, "READ_COUNT");
        public final static Property CommentCount = new Property(19, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property Status = new Property(20, int.class, "status", false, "STATUS");
        public final static Property OriginalId = new Property(21, String.class, "originalId", false, "ORIGINAL_ID");
        public final static Property OriginalName = new Property(22, String.class, "originalName", false, "ORIGINAL_NAME");
        public final static Property ClassId = new Property(23, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(24, String.class, "className", false, "CLASS_NAME");
        public final static Property SchoolName = new Property(25, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property SchoolId = new Property(26, int.class, "schoolId", false, "SCHOOL_ID");
        public final static Property TaskId = new Property(27, String.class, "taskId", false, "TASK_ID");
        public final static Property CorrectState = new Property(28, int.class, "correctState", false, "CORRECT_STATE");
        public final static Property RecallStatus = new Property(29, int.class, "recallStatus", false, "RECALL_STATUS");
        public final static Property ReleaseStatus = new Property(30, int.class, "releaseStatus", false, "RELEASE_STATUS");
        public final static Property WhetherModify = new Property(31, int.class, "whetherModify", false, "WHETHER_MODIFY");
        public final static Property ArticleId = new Property(32, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property Feedback = new Property(33, String.class, "feedback", false, "FEEDBACK");
        public final static Property BorrowStatus = new Property(34, int.class, "borrowStatus", false, "BORROW_STATUS");
        /**
         * ShieldTime closes the list at ordinal 35, giving 36 properties, one for each column.
         */
        public final static Property ShieldTime = new Property(35, long.class, "shieldTime", false, "SHIELD_TIME");
    }

}
