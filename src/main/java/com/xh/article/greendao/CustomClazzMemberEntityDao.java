/*
 * Maps CustomClazzMemberEntity objects to rows of a ten-column SQLite table through greenDAO's
 * AbstractDao, which calls these hooks to bind values on write and to build entities from cursors
 * on read. Every method uses the same positional scheme: Properties ordinal N is column N in
 * createTable, bind slot N+1, and cursor index offset+N. Text fields are nullable and are read
 * back as null. Int fields are NOT NULL and unset ones are stored as 0. The autoId key is assigned
 * by SQLite when it is null at insert time, and updateKeyAfterInsert then writes it back.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CustomClazzMemberEntity to the "custom_clazz_member" table.
 */
public class CustomClazzMemberEntityDao extends AbstractDao<CustomClazzMemberEntity, Long> {

    public static final String TABLENAME = "custom_clazz_member";

    /**
     * Properties of entity CustomClazzMemberEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Sole key property, stored in "_id", the INTEGER PRIMARY KEY column that SQLite uses as
         * the rowid.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * fromClazzId is a String stored as TEXT, while customClazzId below is an int stored as
         * INTEGER; comparing them in queries needs matching types.
         */
        public final static Property FromClazzId = new Property(1, String.class, "fromClazzId", false, "FROM_CLAZZ_ID");
        public final static Property FromClazzName = new Property(2, String.class, "fromClazzName", false, "FROM_CLAZZ_NAME");
        /**
         * Stored as INTEGER NOT NULL; an entity that never set it writes 0.
         */
        public final static Property FromSchoolId = new Property(3, int.class, "fromSchoolId", false, "FROM_SCHOOL_ID");
        public final static Property FromSchoolName = new Property(4, String.class, "fromSchoolName", false, "FROM_SCHOOL_NAME");
        public final static Property CustomClazzId = new Property(5, int.class, "customClazzId", false, "CUSTOM_CLAZZ_ID");
        public final static Property CustomClazzName = new Property(6, String.class, "customClazzName", false, "CUSTOM_CLAZZ_NAME");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        /**
         * userId is NOT NULL and has no uniqueness constraint, so the same user can appear in
         * several rows, for example once per custom class.
         */
        public final static Property UserId = new Property(8, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(9, String.class, "userName", false, "USER_NAME");
    }

    public CustomClazzMemberEntityDao(DaoConfig config) {
        super(config);
    }

    public CustomClazzMemberEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals and the bind and read positions, because
        // all of them work by index.
        db.execSQL("CREATE TABLE " + constraint + "\"custom_clazz_member\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"FROM_CLAZZ_ID\" TEXT ," + // 1: fromClazzId
                "\"FROM_CLAZZ_NAME\" TEXT ," + // 2: fromClazzName
                "\"FROM_SCHOOL_ID\" INTEGER NOT NULL ," + // 3: fromSchoolId
                "\"FROM_SCHOOL_NAME\" TEXT ," + // 4: fromSchoolName
                "\"CUSTOM_CLAZZ_ID\" INTEGER NOT NULL ," + // 5: customClazzId
                "\"CUSTOM_CLAZZ_NAME\" TEXT ," + // 6: customClazzName
                "\"NAME\" TEXT ," + // 7: name
                "\"USER_ID\" INTEGER NOT NULL ," + // 8: userId
                "\"USER_NAME\" TEXT );"); // 9: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes a drop of an absent table a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"custom_clazz_member\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity; slot = ordinal + 1, for example userId (ordinal
     * 8) goes to slot 9 and userName (ordinal 9) to slot 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomClazzMemberEntity entity) {
        // Statements are reused and null strings are skipped below, so without this reset a member
        // with no userName would inherit the previous member's userName.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // A null autoId leaves slot 1 NULL, so on insert SQLite picks a fresh rowid.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String fromClazzId = entity.getFromClazzId();
        if (fromClazzId != null) {
            stmt.bindString(2, fromClazzId);
        }

        String fromClazzName = entity.getFromClazzName();
        if (fromClazzName != null) {
            stmt.bindString(3, fromClazzName);
        }
        // Int fields are bound unconditionally to satisfy their NOT NULL columns.
        stmt.bindLong(4, entity.getFromSchoolId());

        String fromSchoolName = entity.getFromSchoolName();
        if (fromSchoolName != null) {
            stmt.bindString(5, fromSchoolName);
        }
        stmt.bindLong(6, entity.getCustomClazzId());

        String customClazzName = entity.getCustomClazzName();
        if (customClazzName != null) {
            stmt.bindString(7, customClazzName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        stmt.bindLong(9, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(10, userName);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomClazzMemberEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String fromClazzId = entity.getFromClazzId();
        if (fromClazzId != null) {
            stmt.bindString(2, fromClazzId);
        }

        String fromClazzName = entity.getFromClazzName();
        if (fromClazzName != null) {
            stmt.bindString(3, fromClazzName);
        }
        stmt.bindLong(4, entity.getFromSchoolId());

        String fromSchoolName = entity.getFromSchoolName();
        if (fromSchoolName != null) {
            stmt.bindString(5, fromSchoolName);
        }
        stmt.bindLong(6, entity.getCustomClazzId());

        String customClazzName = entity.getCustomClazzName();
        if (customClazzName != null) {
            stmt.bindString(7, customClazzName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        stmt.bindLong(9, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(10, userName);
        }
    }

    /**
     * Reads just the key at the entity's starting cursor index.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomClazzMemberEntity readEntity(Cursor cursor, int offset) {
        // With offset 2, autoId is read from cursor index 2, userId from index 10 and userName
        // from index 11; the constructor takes fields in column order.
        CustomClazzMemberEntity entity = new CustomClazzMemberEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromClazzId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fromClazzName
            cursor.getInt(offset + 3), // fromSchoolId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fromSchoolName
            cursor.getInt(offset + 5), // customClazzId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customClazzName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.getInt(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // userName
        );
        return entity;
    }

    /**
     * Updates an existing instance in place with the same positions the constructor path uses.
     */
    @Override
    public void readEntity(Cursor cursor, CustomClazzMemberEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromClazzId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFromClazzName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromSchoolId(cursor.getInt(offset + 3));
        entity.setFromSchoolName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustomClazzId(cursor.getInt(offset + 5));
        entity.setCustomClazzName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserId(cursor.getInt(offset + 8));
        entity.setUserName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * Copies SQLite's new rowid into autoId and returns it as the key, so hasKey turns true after
     * insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(CustomClazzMemberEntity entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomClazzMemberEntity entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has been inserted or was loaded from a row.
     */
    @Override
    public boolean hasKey(CustomClazzMemberEntity entity) {
        return entity.getAutoId() != null;
    }

    /**
     * Marks entities as mutable, so AbstractDao may write keys back into them after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
