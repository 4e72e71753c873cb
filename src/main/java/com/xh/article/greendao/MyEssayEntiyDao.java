/*
 * Stores MyEssayEntiy objects in the SQLite table my_essay through greenDAO's AbstractDao, keyed
 * by a nullable Long autoId that aliases SQLite's row id. createTable and dropTable run plain DDL.
 * The instance methods are callbacks for the base class: bindValues writes an entity into an
 * insert or update statement, readKey and both readEntity methods turn a cursor row back into a
 * key or an entity, and updateKeyAfterInsert records the id SQLite assigned. All of them rely on
 * one column order, positions 0 to 17, shared by Properties, the CREATE TABLE text, the bind
 * indices and the cursor offsets. A column that is added or moved must therefore change in all
 * four places at once.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.MyEssayEntiy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MyEssayEntiy to the "my_essay" table.
 */
public class MyEssayEntiyDao extends AbstractDao<MyEssayEntiy, Long> {

    /**
     * The DDL below repeats this name as a literal rather than reading the constant, so the two
     * must be kept equal.
     */
    public static final String TABLENAME = "my_essay";

    /**
     * Properties of entity MyEssayEntiy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's cursor offset in readEntity, and its bind index is the
         * ordinal plus one. Only AutoId is flagged as the key.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property TaskId = new Property(2, String.class, "taskId", false, "TASK_ID");
        /**
         * Properties with primitive int or long types map to NOT NULL columns and are always
         * bound; String and Long properties map to nullable columns.
         */
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property ArticleType = new Property(7, int.class, "articleType", false, "ARTICLE_TYPE");
        public final static Property ArticleLevel = new Property(8, int.class, "articleLevel", false, "ARTICLE_LEVEL");
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property PublishedTime = new Property(10, long.class, "publishedTime", false, "PUBLISHED_TIME");
        public final static Property UpdateTime = new Property(11, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property WritingTime = new Property(12, long.class, "writingTime", false, "WRITING_TIME");
        public final static Property ClassId = new Property(13, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(14, String.class, "className", false, "CLASS_NAME");
        public final static Property SchoolId = new Property(15, int.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(16, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property ReleaseStatus = new Property(17, int.class, "releaseStatus", false, "RELEASE_STATUS");
    }

    public MyEssayEntiyDao(DaoConfig config) {
        super(config);
    }

    /**
     * Like the constructor above, but also hands the owning session to the base class.
     */
    public MyEssayEntiyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted table name. When the flag is
        // false the prefix is empty, and creating a table that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is declared INTEGER PRIMARY KEY, it aliases the row id, so an insert that
        // leaves it unbound gets a fresh id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"my_essay\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"ID\" TEXT ," + // 1: id
                "\"TASK_ID\" TEXT ," + // 2: taskId
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"USER_NAME\" TEXT ," + // 4: userName
                "\"TITLE\" TEXT ," + // 5: title
                "\"CONTENT\" TEXT ," + // 6: content
                "\"ARTICLE_TYPE\" INTEGER NOT NULL ," + // 7: articleType
                "\"ARTICLE_LEVEL\" INTEGER NOT NULL ," + // 8: articleLevel
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 9: createTime
                "\"PUBLISHED_TIME\" INTEGER NOT NULL ," + // 10: publishedTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 11: updateTime
                "\"WRITING_TIME\" INTEGER NOT NULL ," + // 12: writingTime
                "\"CLASS_ID\" TEXT ," + // 13: classId
                "\"CLASS_NAME\" TEXT ," + // 14: className
                "\"SCHOOL_ID\" INTEGER NOT NULL ," + // 15: schoolId
                "\"SCHOOL_NAME\" TEXT ," + // 16: schoolName
                "\"RELEASE_STATUS\" INTEGER NOT NULL );"); // 17: releaseStatus
        // The same prefix guards the index, so a repeated call with true skips both statements.
        // The unique pair rejects a plain insert of a second row with the same USER_ID and ID.
        // Rows whose ID is NULL never collide, because SQLite treats NULLs as distinct in unique
        // indexes.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_my_essay_USER_ID_ID ON \"my_essay\"" +
                " (\"USER_ID\" ASC,\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"my_essay\"";
        db.execSQL(sql);
    }

    /**
     * SQL parameter indices start at 1, so each field binds at its ordinal plus one. For example,
     * title has ordinal 5 and goes to index 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyEssayEntiy entity) {
        // Null fields are skipped rather than bound. Without this clear, a reused statement would
        // keep the previous entity's value for them instead of NULL.
        stmt.clearBindings();

        // A null autoId stays unbound, which stores NULL in the row-id column and lets SQLite
        // choose the id.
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
        // userId is a primitive, so it needs no null check and always satisfies the NOT NULL
        // column.
        stmt.bindLong(4, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getArticleType());
        stmt.bindLong(9, entity.getArticleLevel());
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getPublishedTime());
        stmt.bindLong(12, entity.getUpdateTime());
        stmt.bindLong(13, entity.getWritingTime());

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(14, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(15, className);
        }
        stmt.bindLong(16, entity.getSchoolId());

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(17, schoolName);
        }
        stmt.bindLong(18, entity.getReleaseStatus());
    }

    /**
     * Does the same work as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * Both overloads must bind the same indices the same way, or rows written by the two paths
     * would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyEssayEntiy entity) {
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

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getArticleType());
        stmt.bindLong(9, entity.getArticleLevel());
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getPublishedTime());
        stmt.bindLong(12, entity.getUpdateTime());
        stmt.bindLong(13, entity.getWritingTime());

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(14, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(15, className);
        }
        stmt.bindLong(16, entity.getSchoolId());

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(17, schoolName);
        }
        stmt.bindLong(18, entity.getReleaseStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is where this entity's first column sits in the row. It is 0 for a plain select and
     * larger when other columns come first; each field is read at offset plus its ordinal.
     */
    @Override
    public MyEssayEntiy readEntity(Cursor cursor, int offset) {
        // isNull guards only the nullable columns, so a missing String or Long comes back as null.
        // NOT NULL columns are read straight into primitive parameters.
        MyEssayEntiy entity = new MyEssayEntiy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskId
            cursor.getInt(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getInt(offset + 7), // articleType
            cursor.getInt(offset + 8), // articleLevel
            cursor.getLong(offset + 9), // createTime
            cursor.getLong(offset + 10), // publishedTime
            cursor.getLong(offset + 11), // updateTime
            cursor.getLong(offset + 12), // writingTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // classId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // className
            cursor.getInt(offset + 15), // schoolId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // schoolName
            cursor.getInt(offset + 17) // releaseStatus
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the row, so the base class can refresh
     * an entity in place instead of building a new one.
     */
    @Override
    public void readEntity(Cursor cursor, MyEssayEntiy entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArticleType(cursor.getInt(offset + 7));
        entity.setArticleLevel(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setPublishedTime(cursor.getLong(offset + 10));
        entity.setUpdateTime(cursor.getLong(offset + 11));
        entity.setWritingTime(cursor.getLong(offset + 12));
        entity.setClassId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClassName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSchoolId(cursor.getInt(offset + 15));
        entity.setSchoolName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReleaseStatus(cursor.getInt(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyEssayEntiy entity, long rowId) {
        // For example, an entity with a null autoId that is inserted as row 12 now holds autoId
        // 12, and hasKey returns true for it.
        entity.setAutoId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(MyEssayEntiy entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyEssayEntiy entity) {
        // Unlike getKey, there is no null check here, so the entity passed in must be non-null.
        return entity.getAutoId() != null;
    }

    /**
     * Tells the base class that the entity's fields can be set after construction, which the
     * in-place readEntity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
