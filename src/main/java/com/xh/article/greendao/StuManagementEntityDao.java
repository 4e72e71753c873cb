/*
 * Stores StuManagementEntity records in "stu_management" through greenDAO's AbstractDao. Each
 * record carries a generated autoId, teacher, class and student ids, nullable class and user
 * names, and three ban-related numbers. createTable builds the table and a unique index on
 * teacher, class and student, so each combination of those three ids can appear in only one row.
 * The bindValues pair and the readEntity pair translate between entities and rows using one fixed
 * column order. updateKeyAfterInsert copies the generated row id back into the entity, where
 * getKey and hasKey read it.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.mine.bean.StuManagementEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StuManagementEntity to the "stu_management" table.
 */
public class StuManagementEntityDao extends AbstractDao<StuManagementEntity, Long> {

    /**
     * Must match the quoted table name in createTable, the index definition and dropTable.
     */
    public static final String TABLENAME = "stu_management";

    /**
     * Properties of entity StuManagementEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the table position and the cursor offset; "_id" being INTEGER PRIMARY
         * KEY makes it SQLite's rowid, assigned on insert when autoId is null.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property TeacherId = new Property(1, int.class, "teacherId", false, "TEACHER_ID");
        public final static Property ClassId = new Property(2, int.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(3, String.class, "className", false, "CLASS_NAME");
        public final static Property StudentId = new Property(4, int.class, "studentId", false, "STUDENT_ID");
        public final static Property UserName = new Property(5, String.class, "userName", false, "USER_NAME");
        /**
         * The only long-typed property, so it is bound with bindLong and read with getLong, while
         * the other numeric columns are read with getInt.
         */
        public final static Property BannedDay = new Property(6, long.class, "bannedDay", false, "BANNED_DAY");
        public final static Property SurplusDay = new Property(7, int.class, "surplusDay", false, "SURPLUS_DAY");
        public final static Property IsBanned = new Property(8, int.class, "isBanned", false, "IS_BANNED");
    }

    public StuManagementEntityDao(DaoConfig config) {
        super(config);
    }

    public StuManagementEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the CREATE UNIQUE INDEX statement, so with ifNotExists both
        // the table and its index are skipped when they already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nine columns; only autoId, CLASS_NAME and USER_NAME may hold NULL, matching the three
        // fields that the bind and read methods null-check.
        db.execSQL("CREATE TABLE " + constraint + "\"stu_management\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"TEACHER_ID\" INTEGER NOT NULL ," + // 1: teacherId
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 2: classId
                "\"CLASS_NAME\" TEXT ," + // 3: className
                "\"STUDENT_ID\" INTEGER NOT NULL ," + // 4: studentId
                "\"USER_NAME\" TEXT ," + // 5: userName
                "\"BANNED_DAY\" INTEGER NOT NULL ," + // 6: bannedDay
                "\"SURPLUS_DAY\" INTEGER NOT NULL ," + // 7: surplusDay
                "\"IS_BANNED\" INTEGER NOT NULL );"); // 8: isBanned
        // Add Indexes: one row per student of a teacher's class, so saving the class again replaces it
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_stu_management_TEACHER_ID_CLASS_ID_STUDENT_ID ON \"stu_management\"" +
                " (\"TEACHER_ID\" ASC,\"CLASS_ID\" ASC,\"STUDENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"stu_management\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StuManagementEntity entity) {
        // Clearing resets every parameter to NULL, so skipping a null autoId, className or
        // userName below stores NULL instead of a value from the previously bound entity.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // teacherId and classId are primitives, bound unconditionally at indexes 2 and 3 and read
        // back at offsets 1 and 2.
        stmt.bindLong(2, entity.getTeacherId());
        stmt.bindLong(3, entity.getClassId());

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(4, className);
        }
        // studentId sits between the two nullable strings, at index 5 and offset 4, so inserting a
        // column earlier in the list shifts every later index and offset.
        stmt.bindLong(5, entity.getStudentId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
        // The ban-related fields are the last three parameters, 7 to 9, read back at offsets 6 to
        // 8.
        stmt.bindLong(7, entity.getBannedDay());
        stmt.bindLong(8, entity.getSurplusDay());
        stmt.bindLong(9, entity.getIsBanned());
    }

    /**
     * Keep identical to the DatabaseStatement overload above; the two differ only in the statement
     * type they bind to.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StuManagementEntity entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getTeacherId());
        stmt.bindLong(3, entity.getClassId());

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(4, className);
        }
        stmt.bindLong(5, entity.getStudentId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
        stmt.bindLong(7, entity.getBannedDay());
        stmt.bindLong(8, entity.getSurplusDay());
        stmt.bindLong(9, entity.getIsBanned());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StuManagementEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order exactly. Because of that, with offset 0 the class name
        // is taken from column 3 and isBanned from column 8.
        StuManagementEntity entity = new StuManagementEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // teacherId
            cursor.getInt(offset + 2), // classId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // className
            cursor.getInt(offset + 4), // studentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userName
            cursor.getLong(offset + 6), // bannedDay
            cursor.getInt(offset + 7), // surplusDay
            cursor.getInt(offset + 8) // isBanned
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StuManagementEntity entity, int offset) {
        // Refills an existing instance in place, applying the same offsets and null checks as the
        // constructor call above.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeacherId(cursor.getInt(offset + 1));
        entity.setClassId(cursor.getInt(offset + 2));
        entity.setClassName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudentId(cursor.getInt(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBannedDay(cursor.getLong(offset + 6));
        entity.setSurplusDay(cursor.getInt(offset + 7));
        entity.setIsBanned(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(StuManagementEntity entity, long rowId) {
        // Example: if rows 1 to 5 exist and an entity with a null autoId is inserted, rowId is
        // usually 6. Storing it here lets later key-based calls find the row.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StuManagementEntity entity) {
        // Null-tolerant, unlike hasKey below.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StuManagementEntity entity) {
        // Dereferences the entity, so it must not be null; false means the entity has no row id
        // yet.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to change existing instances through setters, as the three-argument
        // readEntity and updateKeyAfterInsert do.
        return true;
    }

}
