/*
 * Stores StatisticsDataEntity records in the "statistics_data" table through greenDAO's
 * AbstractDao. Each record has a generated autoId, a nullable methodName and four int counters:
 * articleType, articleLevel, totalCount and totalPage. An entity goes to the database through the
 * bindValues pair, and rows come back through readKey and the readEntity pair. After an insert,
 * updateKeyAfterInsert copies SQLite's row id into autoId. Properties ordinals, CREATE TABLE
 * column order, bind indexes and cursor offsets must stay aligned, with bind indexes one higher
 * than offsets.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.StatisticsDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StatisticsDataEntity to the "statistics_data" table.
 */
public class StatisticsDataEntityDao extends AbstractDao<StatisticsDataEntity, Long> {

    /**
     * Must match the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "statistics_data";

    /**
     * Properties of entity StatisticsDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * As an INTEGER PRIMARY KEY, "_id" is SQLite's rowid, so a null autoId at insert time gets
         * an id generated by the database.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property MethodName = new Property(1, String.class, "methodName", false, "METHOD_NAME");
        /**
         * The int-typed properties map to NOT NULL columns; a null never reaches them because the
         * entity holds primitives.
         */
        public final static Property ArticleType = new Property(2, int.class, "articleType", false, "ARTICLE_TYPE");
        public final static Property ArticleLevel = new Property(3, int.class, "articleLevel", false, "ARTICLE_LEVEL");
        public final static Property TotalCount = new Property(4, int.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property TotalPage = new Property(5, int.class, "totalPage", false, "TOTAL_PAGE");
    }

    public StatisticsDataEntityDao(DaoConfig config) {
        super(config);
    }

    public StatisticsDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes a repeated createTable fail with an SQL error rather than leave
        // the existing table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"statistics_data\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"METHOD_NAME\" TEXT ," + // 1: methodName
                "\"ARTICLE_TYPE\" INTEGER NOT NULL ," + // 2: articleType
                "\"ARTICLE_LEVEL\" INTEGER NOT NULL ," + // 3: articleLevel
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 4: totalCount
                "\"TOTAL_PAGE\" INTEGER NOT NULL );"); // 5: totalPage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"statistics_data\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsDataEntity entity) {
        // Resets all six parameters to NULL, so a null autoId or methodName skipped below is
        // stored as NULL and no value from an earlier entity survives.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String methodName = entity.getMethodName();
        if (methodName != null) {
            stmt.bindString(2, methodName);
        }
        // These four counters are bound unconditionally because they are primitives; for example,
        // totalPage goes to index 6 and is read back at offset + 5.
        stmt.bindLong(3, entity.getArticleType());
        stmt.bindLong(4, entity.getArticleLevel());
        stmt.bindLong(5, entity.getTotalCount());
        stmt.bindLong(6, entity.getTotalPage());
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform statement type; any change to one
     * must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsDataEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String methodName = entity.getMethodName();
        if (methodName != null) {
            stmt.bindString(2, methodName);
        }
        stmt.bindLong(3, entity.getArticleType());
        stmt.bindLong(4, entity.getArticleLevel());
        stmt.bindLong(5, entity.getTotalCount());
        stmt.bindLong(6, entity.getTotalPage());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StatisticsDataEntity readEntity(Cursor cursor, int offset) {
        // Only the autoId and methodName columns are null-checked; getInt on the NOT NULL counters
        // needs no check. With offset 2 in a wider row, autoId is read from column 2 and totalPage
        // from column 7.
        StatisticsDataEntity entity = new StatisticsDataEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // methodName
            cursor.getInt(offset + 2), // articleType
            cursor.getInt(offset + 3), // articleLevel
            cursor.getInt(offset + 4), // totalCount
            cursor.getInt(offset + 5) // totalPage
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StatisticsDataEntity entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructor call
        // above.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMethodName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleType(cursor.getInt(offset + 2));
        entity.setArticleLevel(cursor.getInt(offset + 3));
        entity.setTotalCount(cursor.getInt(offset + 4));
        entity.setTotalPage(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(StatisticsDataEntity entity, long rowId) {
        // Stores the row id SQLite reported, so an entity inserted with a null autoId leaves this
        // method with its generated key, for example 12 after eleven earlier rows.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StatisticsDataEntity entity) {
        // Null-tolerant, so a null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StatisticsDataEntity entity) {
        // Needs a non-null entity; a false result means no key is set yet.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that this entity has setters, which the three-argument readEntity and
        // updateKeyAfterInsert rely on to change an existing instance.
        return true;
    }

}
