/*
 * Maps ArticleReadHistory objects to the article_read_history table, which holds one row per
 * article id under a numeric key. createTable and dropTable manage the schema, and bindValues
 * writes the two fields as parameters 1 and 2. readKey and readEntity read them back from cursor
 * columns offset and offset+1.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.ArticleReadHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ArticleReadHistoryDao extends AbstractDao<ArticleReadHistory, Long> {

    /**
     * createTable and dropTable spell this name out again, so a rename must change all three
     * places.
     */
    public static final String TABLENAME = "article_read_history";

    /**
     * Properties of entity ArticleReadHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike in ArticleEntityDao, the key here is a primitive long, so it is never null when
         * it is bound or read.
         */
        public final static Property AutoId = new Property(0, long.class, "autoId", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
    }


    public ArticleReadHistoryDao(DaoConfig config) {
        super(config);
    }

    public ArticleReadHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The UNIQUE constraint on ARTICLE_ID rejects a second row for the same article id,
        // although SQLite still allows several rows whose ARTICLE_ID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"article_read_history\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: autoId
                "\"ARTICLE_ID\" TEXT UNIQUE );"); // 1: articleId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"article_read_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleReadHistory entity) {
        stmt.clearBindings();
        // The primitive autoId is always bound, so parameter 1 always carries the entity's key
        // value, while articleId stays NULL when absent. clearBindings keeps a skipped articleId
        // from reusing the previous entity's value.
        stmt.bindLong(1, entity.getAutoId());

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleReadHistory entity) {
        stmt.clearBindings();
        // These bindings must stay the same as in the DatabaseStatement overload above.
        stmt.bindLong(1, entity.getAutoId());

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is NOT NULL; the long is boxed into the Long key.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ArticleReadHistory readEntity(Cursor cursor, int offset) {
        ArticleReadHistory entity = new ArticleReadHistory(
                cursor.getLong(offset + 0), // autoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // articleId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ArticleReadHistory entity, int offset) {
        entity.setAutoId(cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ArticleReadHistory entity, long rowId) {
        // Copies the row id that SQLite assigned into autoId, because _id, as an INTEGER PRIMARY
        // KEY, aliases that row id.
        entity.setAutoId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ArticleReadHistory entity) {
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
    public boolean hasKey(ArticleReadHistory entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
