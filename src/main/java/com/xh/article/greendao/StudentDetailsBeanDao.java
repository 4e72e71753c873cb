/*
 * Stores StudentDetailsBean records in "student_details" through greenDAO's AbstractDao. The
 * caller's studentId is the primary key, not a generated id. The bindValues pair binds every
 * field, storing the selected flag as 1 or 0 in an INTEGER column, and the readEntity pair
 * reverses this, turning any nonzero value back into true. Properties ordinals, CREATE TABLE
 * column order, 1-based bind indexes and 0-based cursor offsets must line up. getKey reads the
 * entity's studentId, but hasKey cannot be used because it throws.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.mine.bean.StudentDetailsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StudentDetailsBean to the "student_details" table.
 */
public class StudentDetailsBeanDao extends AbstractDao<StudentDetailsBean, Long> {

    /**
     * Must match the quoted name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "student_details";

    /**
     * Properties of entity StudentDetailsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a primitive long, so it can never be null and doubles as the table's rowid
         * because the column is INTEGER PRIMARY KEY.
         */
        public final static Property StudentId = new Property(0, long.class, "studentId", true, "STUDENT_ID");
        public final static Property StudentName = new Property(1, String.class, "studentName", false, "STUDENT_NAME");
        /**
         * classId is a String here and a TEXT column, unlike the numeric studentId.
         */
        public final static Property ClassId = new Property(2, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(3, String.class, "className", false, "CLASS_NAME");
        public final static Property Character = new Property(4, String.class, "character", false, "CHARACTER");
        public final static Property LiftBan = new Property(5, long.class, "liftBan", false, "LIFT_BAN");
        public final static Property SelfTrainingTimes = new Property(6, long.class, "selfTrainingTimes", false, "SELF_TRAINING_TIMES");
        public final static Property TotalTime = new Property(7, long.class, "totalTime", false, "TOTAL_TIME");
        /**
         * A boolean property stored in an INTEGER column as 1 or 0.
         */
        public final static Property Selected = new Property(8, boolean.class, "selected", false, "SELECTED");
    }

    public StudentDetailsBeanDao(DaoConfig config) {
        super(config);
    }

    public StudentDetailsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes createTable fail with an SQL error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"student_details\" (" + //
                "\"STUDENT_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: studentId
                "\"STUDENT_NAME\" TEXT ," + // 1: studentName
                "\"CLASS_ID\" TEXT ," + // 2: classId
                "\"CLASS_NAME\" TEXT ," + // 3: className
                "\"CHARACTER\" TEXT ," + // 4: character
                "\"LIFT_BAN\" INTEGER NOT NULL ," + // 5: liftBan
                "\"SELF_TRAINING_TIMES\" INTEGER NOT NULL ," + // 6: selfTrainingTimes
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 7: totalTime
                "\"SELECTED\" INTEGER NOT NULL );"); // 8: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"student_details\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentDetailsBean entity) {
        // Every parameter is reset to NULL first, so any of the four skipped strings below ends up
        // NULL rather than keeping an earlier entity's value.
        stmt.clearBindings();
        // Bound unconditionally because a primitive long has no null; an entity never given a
        // studentId is stored with key 0.
        stmt.bindLong(1, entity.getStudentId());

        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(2, studentName);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(4, className);
        }

        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(5, character);
        }
        // The three long counters follow the four nullable strings, at indexes 6 to 8 and offsets
        // 5 to 7.
        stmt.bindLong(6, entity.getLiftBan());
        stmt.bindLong(7, entity.getSelfTrainingTimes());
        stmt.bindLong(8, entity.getTotalTime());
        // true is stored as 1 and false as 0, the form that readEntity decodes.
        stmt.bindLong(9, entity.getSelected() ? 1L: 0L);
    }

    /**
     * Identical bindings for the platform statement type; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentDetailsBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStudentId());

        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(2, studentName);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(4, className);
        }

        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(5, character);
        }
        stmt.bindLong(6, entity.getLiftBan());
        stmt.bindLong(7, entity.getSelfTrainingTimes());
        stmt.bindLong(8, entity.getTotalTime());
        stmt.bindLong(9, entity.getSelected() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null only if the key column reads NULL, which the NOT NULL primary key does not
        // allow in stored rows.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudentDetailsBean readEntity(Cursor cursor, int offset) {
        // studentId is read without a null check because it is primitive. selected is rebuilt by
        // comparing the stored integer with 0, so 1 gives true and 0 gives false.
        StudentDetailsBean entity = new StudentDetailsBean( //
            cursor.getLong(offset + 0), // studentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // className
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // character
            cursor.getLong(offset + 5), // liftBan
            cursor.getLong(offset + 6), // selfTrainingTimes
            cursor.getLong(offset + 7), // totalTime
            cursor.getShort(offset + 8) != 0 // selected
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudentDetailsBean entity, int offset) {
        // Refills an existing instance with the same offsets and conversions as the constructor
        // call above.
        entity.setStudentId(cursor.getLong(offset + 0));
        entity.setStudentName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCharacter(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLiftBan(cursor.getLong(offset + 5));
        entity.setSelfTrainingTimes(cursor.getLong(offset + 6));
        entity.setTotalTime(cursor.getLong(offset + 7));
        entity.setSelected(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(StudentDetailsBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY, SQLite's rowid is the key itself, so inserting studentId
        // 1024 reports rowId 1024 and this assignment leaves the value unchanged.
        entity.setStudentId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudentDetailsBean entity) {
        if (entity != null) {
            // The primitive studentId is boxed to Long; only a null entity gives a null key.
            return entity.getStudentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentDetailsBean entity) {
        // Every call throws, because a primitive key has no null state that could mark it as
        // missing.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao write into existing instances, as the three-argument readEntity and
        // updateKeyAfterInsert do through setters.
        return true;
    }

}
