/*
 * Stores and loads ClazzInfo objects in a four-column SQLite table keyed by an integer row id.
 * createTable and dropTable manage the schema, the bindValues methods copy fields into statement
 * slots, and the readEntity methods rebuild objects from cursor rows. Column position is the
 * shared contract: the Properties ordinal, the column order in CREATE TABLE, the bind slot
 * (ordinal plus one) and the cursor offset must all agree, so adding a field means changing every
 * one of them together.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.ClazzInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ClazzInfo to the "clazz_info" table.
 */
public class ClazzInfoDao extends AbstractDao<ClazzInfo, Long> {

    /**
     * Table name; the SQL strings below repeat it literally, so a rename has to change them as
     * well.
     */
    public static final String TABLENAME = "clazz_info";

    /**
     * Properties of entity ClazzInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; it maps to SQLite's _id column and, being a
         * Long, may be null for an entity not yet inserted.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(2, String.class, "className", false, "CLASS_NAME");
        public final static Property ClassType = new Property(3, int.class, "classType", false, "CLASS_TYPE");
    }

    public ClazzInfoDao(DaoConfig config) {
        super(config);
    }

    public ClazzInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS ", so calling it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"clazz_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"CLASS_ID\" TEXT ," + // 1: classId
                "\"CLASS_NAME\" TEXT ," + // 2: className
                "\"CLASS_TYPE\" INTEGER NOT NULL );"); // 3: classType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"clazz_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClazzInfo entity) {
        // Statements are reused between calls; clearing first makes every field skipped below as
        // null reach SQLite as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // A null autoId leaves slot 1 unbound, so the INTEGER PRIMARY KEY column receives NULL and
        // SQLite assigns a new row id, e.g. 7, which updateKeyAfterInsert then writes back.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
        stmt.bindLong(4, entity.getClassType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClazzInfo entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
        stmt.bindLong(4, entity.getClassType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, nonzero when its
        // columns follow another table's in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClazzInfo readEntity(Cursor cursor, int offset) {
        ClazzInfo entity = new ClazzInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // className
            cursor.getInt(offset + 3) // classType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClazzInfo entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassType(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ClazzInfo entity, long rowId) {
        // Receives the row id SQLite assigned to the insert and stores it in the entity, so hasKey
        // turns true and later updates address the same row.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClazzInfo entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClazzInfo entity) {
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
