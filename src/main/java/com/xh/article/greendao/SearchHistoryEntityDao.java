/*
 * Stores SearchHistoryEntity records in "search_history" through greenDAO's AbstractDao, mapping
 * autoId, mKey, mScope, mType and userId to five columns. The bindValues pair fills an insert or
 * update statement from an entity, and the readEntity pair builds a new entity from a cursor row
 * or refills an existing one. updateKeyAfterInsert copies the row id that SQLite assigns back into
 * autoId. Column order is shared by four things: the Properties ordinals, the CREATE TABLE
 * statement, the 1-based bind indexes and the 0-based cursor offsets. Any column change must touch
 * all four.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.SearchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SearchHistoryEntity to the "search_history" table.
 */
public class SearchHistoryEntityDao extends AbstractDao<SearchHistoryEntity, Long> {

    public static final String TABLENAME = "search_history";

    /**
     * Properties of entity SearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * "_id" is declared INTEGER PRIMARY KEY, so in SQLite it is the rowid itself, and
         * inserting with a null autoId makes SQLite assign a new id.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property MKey = new Property(1, String.class, "mKey", false, "M_KEY");
        /**
         * These three properties are primitive int, so their columns are NOT NULL and are read
         * without a null check.
         */
        public final static Property MScope = new Property(2, int.class, "mScope", false, "M_SCOPE");
        public final static Property MType = new Property(3, int.class, "mType", false, "M_TYPE");
        public final static Property UserId = new Property(4, int.class, "userId", false, "USER_ID");
    }

    public SearchHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"search_history\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"M_KEY\" TEXT ," + // 1: mKey
                "\"M_SCOPE\" INTEGER NOT NULL ," + // 2: mScope
                "\"M_TYPE\" INTEGER NOT NULL ," + // 3: mType
                "\"USER_ID\" INTEGER NOT NULL );"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryEntity entity) {
        // Every parameter is reset to NULL here, so skipping a null autoId or mKey below really
        // stores NULL rather than a value left over from the previous entity.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String mKey = entity.getMKey();
        if (mKey != null) {
            stmt.bindString(2, mKey);
        }
        // Each bind index is the cursor offset plus one: mScope is bound at 3 but read at offset +
        // 2.
        stmt.bindLong(3, entity.getMScope());
        stmt.bindLong(4, entity.getMType());
        stmt.bindLong(5, entity.getUserId());
    }

    /**
     * Same bindings as the DatabaseStatement overload, written against the platform statement
     * type; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String mKey = entity.getMKey();
        if (mKey != null) {
            stmt.bindString(2, mKey);
        }
        stmt.bindLong(3, entity.getMScope());
        stmt.bindLong(4, entity.getMType());
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row; with offset 0, autoId
        // comes from column 0 and userId from column 4.
        SearchHistoryEntity entity = new SearchHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mKey
            cursor.getInt(offset + 2), // mScope
            cursor.getInt(offset + 3), // mType
            cursor.getInt(offset + 4) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryEntity entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructor call
        // above.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMScope(cursor.getInt(offset + 2));
        entity.setMType(cursor.getInt(offset + 3));
        entity.setUserId(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryEntity entity, long rowId) {
        // Example: inserting with a null autoId into a table whose largest _id is 7 usually yields
        // rowId 8, and storing it here means the entity carries its new key.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryEntity entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryEntity entity) {
        // A false result means the row has not been inserted yet, or was inserted without its id
        // being written back.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
