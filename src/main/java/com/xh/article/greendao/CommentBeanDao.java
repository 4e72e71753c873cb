/*
 * Persists CommentBean objects in a 21-column table keyed by an auto-assigned row id. Writes go
 * through bindValues, which fills statement slots 1 to 21 from the entity's getters, followed by
 * updateKeyAfterInsert to copy the generated id back; reads go through readKey or one of the
 * readEntity methods, which take columns at offset + 0 to offset + 20. Nullable String fields are
 * bound only when present, while every int and long field is bound unconditionally and backed by a
 * NOT NULL column. The Properties ordinals tie all of these positions together.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.CommentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CommentBean to the "xh_comment" table.
 */
public class CommentBeanDao extends AbstractDao<CommentBean, Long> {

    /**
     * Table name; it is written literally again in createTable and dropTable.
     */
    public static final String TABLENAME = "xh_comment";

    /**
     * Properties of entity CommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, mapped to _id; the separate String id at ordinal 1 is an
         * ordinary column with no uniqueness constraint in the schema.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property ArticleId = new Property(2, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property ArticleTitle = new Property(3, String.class, "articleTitle", false, "ARTICLE_TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property SelectSection = new Property(5, String.class, "selectSection", false, "SELECT_SECTION");
        /**
         * From here on the int properties map to NOT NULL columns; each Property's ordinal plus
         * one is its bind slot, e.g. userId at 6 binds at 7.
         */
        public final static Property UserId = new Property(6, int.class, "userId", false, "USER_ID");
        public final static Property CollectStatus = new Property(7, int.class, "collectStatus", false, "COLLECT_STATUS");
        public final static Property CommentStar = new Property(8, int.class, "commentStar", false, "COMMENT_STAR");
        public final static Property UserName = new Property(9, String.class, "userName", false, "USER_NAME");
        public final static Property ClassId = new Property(10, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(11, String.class, "className", false, "CLASS_NAME");
        public final static Property SchoolId = new Property(12, int.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(13, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property UserType = new Property(14, int.class, "userType", false, "USER_TYPE");
        public final static Property ParentId = new Property(15, String.class, "parentId", false, "PARENT_ID");
        /**
         * createTime and updateTime are Java longs kept in INTEGER columns and read with getLong,
         * so the full 64-bit value round-trips.
         */
        public final static Property CreateTime = new Property(16, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(17, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        public final static Property ByReplyUserId = new Property(19, int.class, "byReplyUserId", false, "BY_REPLY_USER_ID");
        /**
         * Last ordinal, 20: it binds at slot 21 and is read at offset + 20.
         */
        public final static Property ByReplyUserName = new Property(20, String.class, "byReplyUserName", false, "BY_REPLY_USER_NAME");
    }

    public CommentBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the owning DaoSession to the base class; the other constructor passes only the
     * configuration.
     */
    public CommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty unless ifNotExists is set, in which case the table is created only if absent and
        // an existing one is left unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the cursor positions that readEntity reads, so a column
        // inserted in the middle shifts every later offset and bind slot.
        db.execSQL("CREATE TABLE " + constraint + "\"xh_comment\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"ID\" TEXT ," + // 1: id
                "\"ARTICLE_ID\" TEXT ," + // 2: articleId
                "\"ARTICLE_TITLE\" TEXT ," + // 3: articleTitle
                "\"CONTENT\" TEXT ," + // 4: content
                "\"SELECT_SECTION\" TEXT ," + // 5: selectSection
                "\"USER_ID\" INTEGER NOT NULL ," + // 6: userId
                "\"COLLECT_STATUS\" INTEGER NOT NULL ," + // 7: collectStatus
                "\"COMMENT_STAR\" INTEGER NOT NULL ," + // 8: commentStar
                "\"USER_NAME\" TEXT ," + // 9: userName
                "\"CLASS_ID\" TEXT ," + // 10: classId
                "\"CLASS_NAME\" TEXT ," + // 11: className
                "\"SCHOOL_ID\" INTEGER NOT NULL ," + // 12: schoolId
                "\"SCHOOL_NAME\" TEXT ," + // 13: schoolName
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 14: userType
                "\"PARENT_ID\" TEXT ," + // 15: parentId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 16: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 17: updateTime
                "\"STATUS\" INTEGER NOT NULL ," + // 18: status
                "\"BY_REPLY_USER_ID\" INTEGER NOT NULL ," + // 19: byReplyUserId
                "\"BY_REPLY_USER_NAME\" TEXT );"); // 20: byReplyUserName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping an absent table does not raise an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xh_comment\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentBean entity) {
        // The statement is reused for each entity; clearing first turns every slot skipped below
        // into NULL instead of a leftover value from the prior call.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // No autoId means slot 1 stays NULL and SQLite generates the row id; a set autoId inserts
        // the row under that id.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        // Each nullable String follows the same pattern: bind when present, otherwise leave the
        // slot cleared so the column gets NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(3, articleId);
        }

        String articleTitle = entity.getArticleTitle();
        if (articleTitle != null) {
            stmt.bindString(4, articleTitle);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String selectSection = entity.getSelectSection();
        if (selectSection != null) {
            stmt.bindString(6, selectSection);
        }
        // Slots 7 to 9 come from int getters and are bound unconditionally, matching their NOT
        // NULL columns.
        stmt.bindLong(7, entity.getUserId());
        stmt.bindLong(8, entity.getCollectStatus());
        stmt.bindLong(9, entity.getCommentStar());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(10, userName);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(11, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(12, className);
        }
        // schoolId sits between two string slots, 12 and 14; slot numbers are fixed by ordinal,
        // not by type.
        stmt.bindLong(13, entity.getSchoolId());

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(14, schoolName);
        }
        stmt.bindLong(15, entity.getUserType());

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(16, parentId);
        }
        // Slots 17 to 20 hold createTime, updateTime, status and byReplyUserId, all primitives
        // bound without checks.
        stmt.bindLong(17, entity.getCreateTime());
        stmt.bindLong(18, entity.getUpdateTime());
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getByReplyUserId());

        // A null byReplyUserName is stored as NULL and reads back as null, since readEntity checks
        // isNull for this column.
        String byReplyUserName = entity.getByReplyUserName();
        if (byReplyUserName != null) {
            stmt.bindString(21, byReplyUserName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentBean entity) {
        // Same slot-by-slot bindings for a raw SQLiteStatement; both overloads must be edited
        // together or the two write paths will store different columns.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(3, articleId);
        }

        String articleTitle = entity.getArticleTitle();
        if (articleTitle != null) {
            stmt.bindString(4, articleTitle);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String selectSection = entity.getSelectSection();
        if (selectSection != null) {
            stmt.bindString(6, selectSection);
        }
        stmt.bindLong(7, entity.getUserId());
        stmt.bindLong(8, entity.getCollectStatus());
        stmt.bindLong(9, entity.getCommentStar());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(10, userName);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(11, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(12, className);
        }
        stmt.bindLong(13, entity.getSchoolId());

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(14, schoolName);
        }
        stmt.bindLong(15, entity.getUserType());

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(16, parentId);
        }
        stmt.bindLong(17, entity.getCreateTime());
        stmt.bindLong(18, entity.getUpdateTime());
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getByReplyUserId());

        String byReplyUserName = entity.getByReplyUserName();
        if (byReplyUserName != null) {
            stmt.bindString(21, byReplyUserName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key from the first column of this entity's block; the isNull check keeps
        // a NULL _id as null instead of whatever number getLong gives for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentBean readEntity(Cursor cursor, int offset) {
        // Constructs the entity in one call; the positional arguments must follow the
        // constructor's parameter order, which matches offsets 0 to 20, and int or long columns
        // use getInt or getLong directly since they cannot be NULL.
        CommentBean entity = new CommentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // articleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // articleTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // selectSection
            cursor.getInt(offset + 6), // userId
            cursor.getInt(offset + 7), // collectStatus
            cursor.getInt(offset + 8), // commentStar
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // classId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // className
            cursor.getInt(offset + 12), // schoolId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // schoolName
            cursor.getInt(offset + 14), // userType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // parentId
            cursor.getLong(offset + 16), // createTime
            cursor.getLong(offset + 17), // updateTime
            cursor.getInt(offset + 18), // status
            cursor.getInt(offset + 19), // byReplyUserId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // byReplyUserName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentBean entity, int offset) {
        // Fills an existing instance instead of allocating one, setting all 21 fields including
        // autoId, so no value from its earlier state survives.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArticleTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSelectSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Ints and longs are read straight into primitive setters; the NOT NULL schema guarantees
        // each of these cells holds a value.
        entity.setUserId(cursor.getInt(offset + 6));
        entity.setCollectStatus(cursor.getInt(offset + 7));
        entity.setCommentStar(cursor.getInt(offset + 8));
        entity.setUserName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClassId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClassName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSchoolId(cursor.getInt(offset + 12));
        entity.setSchoolName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserType(cursor.getInt(offset + 14));
        entity.setParentId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreateTime(cursor.getLong(offset + 16));
        entity.setUpdateTime(cursor.getLong(offset + 17));
        entity.setStatus(cursor.getInt(offset + 18));
        entity.setByReplyUserId(cursor.getInt(offset + 19));
        entity.setByReplyUserName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommentBean entity, long rowId) {
        // Called after an insert with the new row id, e.g. 42; the entity's autoId becomes 42 and
        // 42 is returned as its key.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentBean entity) {
        // A null entity gives a null key; otherwise the key is autoId, which may itself be null.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentBean entity) {
        // True once autoId holds a value, as after readEntity or updateKeyAfterInsert.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that CommentBean has setters, which readEntity with an existing instance and
        // updateKeyAfterInsert both use.
        return true;
    }

}
