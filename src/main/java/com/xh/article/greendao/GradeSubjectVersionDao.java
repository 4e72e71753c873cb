/*
 * Maps rows of a three-integer table with no primary key to and from the GradeSubjectVersion
 * entity through greenDAO. createTable builds the table plus a unique index over all three
 * columns, and dropTable removes it. The two bindValues overloads write an entity into statement
 * parameters 1 to 3 in column order. The two readEntity overloads read it back from a cursor
 * starting at a given column offset. The key type is Void, so every key method reports that no key
 * exists.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.db.GradeSubjectVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GradeSubjectVersionDao extends AbstractDao<GradeSubjectVersion, Void> {

    public static final String TABLENAME = "GradeSubjectVersion";

    /**
     * Properties of entity GradeSubjectVersion.<br>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order in createTable and the cursor offsets in
         * readEntity, and each bind parameter index is the ordinal plus one, so all four must
         * change together.
         */
        public final static Property GradeId = new Property(0, int.class, "gradeId", false, "GRADE_ID");
        public final static Property SubjectId = new Property(1, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property TextBookVersion = new Property(2, int.class, "textBookVersion", false, "TEXT_BOOK_VERSION");
    }


    public GradeSubjectVersionDao(DaoConfig config) {
        super(config);
    }
    
    public GradeSubjectVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is added to both the table and the index statement, so
        // a second call on an existing database skips both instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GradeSubjectVersion\" (" + //
                "\"GRADE_ID\" INTEGER NOT NULL ," + // 0: gradeId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 1: subjectId
                "\"TEXT_BOOK_VERSION\" INTEGER NOT NULL );"); // 2: textBookVersion
        // Because the index covers all three columns, a triple such as grade 3, subject 2, version
        // 1 can be stored only once, and a second plain insert of it fails with a constraint
        // error; rows that differ in any single column are allowed.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GradeSubjectVersion_GRADE_ID_SUBJECT_ID_TEXT_BOOK_VERSION " +
                "ON \"GradeSubjectVersion\"" +
                " (\"GRADE_ID\" ASC," +
                "\"SUBJECT_ID\" ASC," +
                "\"TEXT_BOOK_VERSION\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GradeSubjectVersion\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GradeSubjectVersion entity) {
        // Resets every parameter to NULL before binding, so a reused compiled statement carries no
        // values from the previous entity.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getGradeId());
        stmt.bindLong(2, entity.getSubjectId());
        stmt.bindLong(3, entity.getTextBookVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GradeSubjectVersion entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getGradeId());
        stmt.bindLong(2, entity.getSubjectId());
        stmt.bindLong(3, entity.getTextBookVersion());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is never a key to read and the offset is ignored.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GradeSubjectVersion readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset + 1 and offset + 2, so with offset 5, for example in
        // a join where five other columns come first, gradeId is taken from cursor column 5.
        GradeSubjectVersion entity = new GradeSubjectVersion( //
            cursor.getInt(offset + 0), // gradeId
            cursor.getInt(offset + 1), // subjectId
            cursor.getInt(offset + 2) // textBookVersion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GradeSubjectVersion entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor call
        // above.
        entity.setGradeId(cursor.getInt(offset + 0));
        entity.setSubjectId(cursor.getInt(offset + 1));
        entity.setTextBookVersion(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(GradeSubjectVersion entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GradeSubjectVersion entity) {
        // Every entity yields a null key, so its rows are reached through queries on the
        // Properties columns rather than by key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GradeSubjectVersion entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True tells the base class that an existing instance may be refilled in place, as the
        // three-argument readEntity does.
        return true;
    }
    
}
