/*
 * Stores CustomGroupEntity rows in a SQLite table through greenDAO's AbstractDao. The row key is
 * autoId, kept in SQLite's "_id" rowid column. The separate int id is ordinary data. Properties
 * ordinal N gives column N in createTable, bind slot N+1 and cursor index offset+N, so the schema,
 * bindValues and readEntity must be edited together.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.mine.bean.clazz.CustomGroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CustomGroupEntity to the "custom_group" table.
 */
public class CustomGroupEntityDao extends AbstractDao<CustomGroupEntity, Long> {

    public static final String TABLENAME = "custom_group";

    /**
     * Properties of entity CustomGroupEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property mapped to "_id" INTEGER PRIMARY KEY, the SQLite rowid.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * The "ID" column is a NOT NULL int with no unique constraint, distinct from the autoId
         * key; load and delete by key do not use it.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property SchoolId = new Property(3, int.class, "schoolId", false, "SCHOOL_ID");
        /**
         * Stored as a plain column; nothing in this DAO recomputes it from member rows.
         */
        public final static Property MembersCount = new Property(4, int.class, "membersCount", false, "MEMBERS_COUNT");
    }

    public CustomGroupEntityDao(DaoConfig config) {
        super(config);
    }

    public CustomGroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals, because binding and reading are
        // positional.
        db.execSQL("CREATE TABLE " + constraint + "\"custom_group\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT ," + // 2: name
                "\"SCHOOL_ID\" INTEGER NOT NULL ," + // 3: schoolId
                "\"MEMBERS_COUNT\" INTEGER NOT NULL );"); // 4: membersCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"custom_group\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomGroupEntity entity) {
        // Clearing resets all slots to NULL, so a skipped null name cannot keep the previous
        // group's name.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // Int fields are bound without null checks; unset values are written as 0, which the NOT
        // NULL columns accept.
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getSchoolId());
        stmt.bindLong(5, entity.getMembersCount());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; keep both
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomGroupEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getSchoolId());
        stmt.bindLong(5, entity.getMembersCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomGroupEntity readEntity(Cursor cursor, int offset) {
        // With offset 4, autoId comes from cursor index 4, name from 6 and membersCount from 8.
        CustomGroupEntity entity = new CustomGroupEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // schoolId
            cursor.getInt(offset + 4) // membersCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomGroupEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolId(cursor.getInt(offset + 3));
        entity.setMembersCount(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomGroupEntity entity, long rowId) {
        // Writes SQLite's assigned rowid back into autoId so the inserted entity carries its key.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomGroupEntity entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomGroupEntity entity) {
        return entity.getAutoId() != null;
    }

    /**
     * Marks entities as mutable, which lets AbstractDao store the generated key in them after
     * insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
