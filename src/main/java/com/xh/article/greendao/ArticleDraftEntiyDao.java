/*
 * A greenDAO data-access class that maps ArticleDraftEntiy objects to a nine-column SQLite table
 * keyed by a Long row id. The table also has a unique index on user, task and original id.
 * createTable and dropTable manage the schema, and the two bindValues overloads write an entity in
 * column order. The readEntity pair and readKey rebuild or refill entities from a cursor at a
 * column offset. Nullable String fields are skipped on bind and read back through isNull checks,
 * while the three primitive fields map to NOT NULL columns and are always written and read
 * directly. updateKeyAfterInsert stores the new row id in the entity after an insert.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.ArticleDraftEntiy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ArticleDraftEntiy to the "article_draft" table.
 */
public class ArticleDraftEntiyDao extends AbstractDao<ArticleDraftEntiy, Long> {

    public static final String TABLENAME = "article_draft";

    /**
     * Properties of entity ArticleDraftEntiy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 follow the column order in createTable, and bind indexes run one higher;
         * for example, ordinal 4 USER_ID binds at index 5.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property OriginalId = new Property(1, String.class, "originalId", false, "ORIGINAL_ID");
        public final static Property OriginalName = new Property(2, String.class, "originalName", false, "ORIGINAL_NAME");
        public final static Property TaskId = new Property(3, String.class, "taskId", false, "TASK_ID");
        /**
         * userId, articleType and writingTime have primitive types, matching their NOT NULL
         * columns, so the code binds and reads them without a null check.
         */
        public final static Property UserId = new Property(4, long.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property ArticleType = new Property(7, int.class, "articleType", false, "ARTICLE_TYPE");
        public final static Property WritingTime = new Property(8, long.class, "writingTime", false, "WRITING_TIME");
    }

    public ArticleDraftEntiyDao(DaoConfig config) {
        super(config);
    }

    public ArticleDraftEntiyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the CREATE TABLE and the CREATE UNIQUE INDEX statements,
        // so a repeated call with true skips both.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY becomes the SQLite rowid and is assigned on insert when bound
        // as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"article_draft\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"ORIGINAL_ID\" TEXT ," + // 1: originalId
                "\"ORIGINAL_NAME\" TEXT ," + // 2: originalName
                "\"TASK_ID\" TEXT ," + // 3: taskId
                "\"USER_ID\" INTEGER NOT NULL ," + // 4: userId
                "\"TITLE\" TEXT ," + // 5: title
                "\"CONTENT\" TEXT ," + // 6: content
                "\"ARTICLE_TYPE\" INTEGER NOT NULL ," + // 7: articleType
                "\"WRITING_TIME\" INTEGER NOT NULL );"); // 8: writingTime
        // Allows only one row for each (USER_ID, TASK_ID, ORIGINAL_ID) combination: storing userId
        // 7, taskId t1 and originalId o1 twice with a plain insert fails with a constraint error.
        // Because SQLite treats NULLs as distinct in unique indexes, rows with a NULL TASK_ID or
        // ORIGINAL_ID are not blocked by it.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_article_draft_USER_ID_TASK_ID_ORIGINAL_ID ON \"article_draft\"" +
                " (\"USER_ID\" ASC,\"TASK_ID\" ASC,\"ORIGINAL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"article_draft\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleDraftEntiy entity) {
        // Clearing first makes every String skipped below bind as NULL rather than keeping an
        // earlier entity's value on the same statement.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // A null autoId stays unbound, so SQLite picks the next row id on insert.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String originalId = entity.getOriginalId();
        if (originalId != null) {
            stmt.bindString(2, originalId);
        }

        String originalName = entity.getOriginalName();
        if (originalName != null) {
            stmt.bindString(3, originalName);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(4, taskId);
        }
        // Bound unconditionally because the column is NOT NULL; the String fields around it are
        // skipped when null and so stored as NULL.
        stmt.bindLong(5, entity.getUserId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        // The int articleType is widened to long for binding; writingTime below is already a long.
        stmt.bindLong(8, entity.getArticleType());
        stmt.bindLong(9, entity.getWritingTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleDraftEntiy entity) {
        // Mirrors the DatabaseStatement overload index for index; the two must change together.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String originalId = entity.getOriginalId();
        if (originalId != null) {
            stmt.bindString(2, originalId);
        }

        String originalName = entity.getOriginalName();
        if (originalName != null) {
            stmt.bindString(3, originalName);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(4, taskId);
        }
        stmt.bindLong(5, entity.getUserId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getArticleType());
        stmt.bindLong(9, entity.getWritingTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ArticleDraftEntiy readEntity(Cursor cursor, int offset) {
        // Arguments reach the constructor in column order, so its parameter order must match
        // ordinals 0 to 8. Columns 4, 7 and 8 are read without isNull because their columns are
        // NOT NULL.
        ArticleDraftEntiy entity = new ArticleDraftEntiy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originalId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // originalName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taskId
            cursor.getLong(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getInt(offset + 7), // articleType
            cursor.getLong(offset + 8) // writingTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArticleDraftEntiy entity, int offset) {
        // Refills an existing entity in place using the same column positions as the constructor
        // path above.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOriginalId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOriginalName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.getLong(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArticleType(cursor.getInt(offset + 7));
        entity.setWritingTime(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(ArticleDraftEntiy entity, long rowId) {
        // Stores the row id SQLite returned, which also becomes the key that getKey and hasKey
        // report.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArticleDraftEntiy entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleDraftEntiy entity) {
        // Unlike getKey, this has no null check, so the entity must not be null.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
