/*
 * Stores and loads CorrectArticleInputDTO records in one SQLite table through greenDAO's
 * AbstractDao, which calls the hooks here when it inserts, updates or reads rows. A single ordinal
 * per column ties the parts together: Properties index N is the SQL column order in createTable,
 * bind slot N+1 in both bindValues overloads, and cursor position offset+N in readKey and both
 * readEntity methods. The Long autoId is the row key. It may be null before insert, and SQLite
 * then assigns a rowid, which updateKeyAfterInsert copies back so later updates and deletes find
 * the row. A column change must be made in all these places together.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.request.CorrectArticleInputDTO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CorrectArticleInputDTO to the "correct_article_input" table.
 */
public class CorrectArticleInputDTODao extends AbstractDao<CorrectArticleInputDTO, Long> {

    /**
     * Table name for queries built from this DAO; createTable and dropTable repeat it as a
     * literal, so a rename has to touch all three.
     */
    public static final String TABLENAME = "correct_article_input";

    /**
     * Properties of entity CorrectArticleInputDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property whose primary-key flag (fourth argument) is true; it maps to SQLite's
         * "_id" INTEGER PRIMARY KEY, so its value is the rowid.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        /**
         * Properties typed int are declared NOT NULL in createTable and are bound on every write,
         * while the String ones stay nullable.
         */
        public final static Property CorrectorId = new Property(2, int.class, "correctorId", false, "CORRECTOR_ID");
        public final static Property InputBoxTimes = new Property(3, int.class, "inputBoxTimes", false, "INPUT_BOX_TIMES");
        public final static Property CorrectorType = new Property(4, int.class, "correctorType", false, "CORRECTOR_TYPE");
        public final static Property CorrectorName = new Property(5, String.class, "correctorName", false, "CORRECTOR_NAME");
        public final static Property Notes = new Property(6, String.class, "notes", false, "NOTES");
        public final static Property NotesVersion = new Property(7, int.class, "notesVersion", false, "NOTES_VERSION");
        public final static Property Score = new Property(8, int.class, "score", false, "SCORE");
        public final static Property DisplayRange = new Property(9, int.class, "displayRange", false, "DISPLAY_RANGE");
        public final static Property ClassId = new Property(10, String.class, "classId", false, "CLASS_ID");
    }

    public CorrectArticleInputDTODao(DaoConfig config) {
        super(config);
    }

    public CorrectArticleInputDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false SQLite reports an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because bindValues and readEntity
        // address columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"correct_article_input\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"ARTICLE_ID\" TEXT ," + // 1: articleId
                "\"CORRECTOR_ID\" INTEGER NOT NULL ," + // 2: correctorId
                "\"INPUT_BOX_TIMES\" INTEGER NOT NULL ," + // 3: inputBoxTimes
                "\"CORRECTOR_TYPE\" INTEGER NOT NULL ," + // 4: correctorType
                "\"CORRECTOR_NAME\" TEXT ," + // 5: correctorName
                "\"NOTES\" TEXT ," + // 6: notes
                "\"NOTES_VERSION\" INTEGER NOT NULL ," + // 7: notesVersion
                "\"SCORE\" INTEGER NOT NULL ," + // 8: score
                "\"DISPLAY_RANGE\" INTEGER NOT NULL ," + // 9: displayRange
                "\"CLASS_ID\" TEXT );"); // 10: classId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"correct_article_input\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Slot numbers are the column
     * ordinal plus one, because SQLite binding starts at 1: ordinal 8 (score) goes to slot 9.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CorrectArticleInputDTO entity) {
        // The statement is reused across rows, and null String fields below are skipped instead of
        // bound; clearing first resets every slot to NULL so a value from the previous entity
        // cannot carry into this row.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // A null autoId leaves slot 1 NULL, so SQLite picks a new rowid on insert.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
        // Primitive ints are bound with no null check, so an unset field is written as 0, which
        // satisfies the NOT NULL columns.
        stmt.bindLong(3, entity.getCorrectorId());
        stmt.bindLong(4, entity.getInputBoxTimes());
        stmt.bindLong(5, entity.getCorrectorType());

        String correctorName = entity.getCorrectorName();
        if (correctorName != null) {
            stmt.bindString(6, correctorName);
        }

        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(7, notes);
        }
        stmt.bindLong(8, entity.getNotesVersion());
        stmt.bindLong(9, entity.getScore());
        stmt.bindLong(10, entity.getDisplayRange());

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(11, classId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * bodies must stay identical or rows would differ by statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CorrectArticleInputDTO entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
        stmt.bindLong(3, entity.getCorrectorId());
        stmt.bindLong(4, entity.getInputBoxTimes());
        stmt.bindLong(5, entity.getCorrectorType());

        String correctorName = entity.getCorrectorName();
        if (correctorName != null) {
            stmt.bindString(6, correctorName);
        }

        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(7, notes);
        }
        stmt.bindLong(8, entity.getNotesVersion());
        stmt.bindLong(9, entity.getScore());
        stmt.bindLong(10, entity.getDisplayRange());

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(11, classId);
        }
    }

    /**
     * Reads only the key column; offset is the cursor index where this entity's columns begin,
     * which is nonzero when other columns come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CorrectArticleInputDTO readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column ordinals.
        // With offset 3, autoId comes from cursor index 3 and classId from index 13.
        CorrectArticleInputDTO entity = new CorrectArticleInputDTO( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
            cursor.getInt(offset + 2), // correctorId
            cursor.getInt(offset + 3), // inputBoxTimes
            cursor.getInt(offset + 4), // correctorType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // correctorName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notes
            cursor.getInt(offset + 7), // notesVersion
            cursor.getInt(offset + 8), // score
            cursor.getInt(offset + 9), // displayRange
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // classId
        );
        return entity;
    }

    /**
     * Overwrites the fields of an existing instance instead of building a new one, using the same
     * positions as the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, CorrectArticleInputDTO entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCorrectorId(cursor.getInt(offset + 2));
        entity.setInputBoxTimes(cursor.getInt(offset + 3));
        entity.setCorrectorType(cursor.getInt(offset + 4));
        entity.setCorrectorName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNotes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNotesVersion(cursor.getInt(offset + 7));
        entity.setScore(cursor.getInt(offset + 8));
        entity.setDisplayRange(cursor.getInt(offset + 9));
        entity.setClassId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * After an insert, writes SQLite's rowid into autoId and returns it as the key, so hasKey is
     * true for the entity afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(CorrectArticleInputDTO entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CorrectArticleInputDTO entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CorrectArticleInputDTO entity) {
        return entity.getAutoId() != null;
    }

    /**
     * Marks the entity as mutable, which lets AbstractDao write the new key back into an inserted
     * entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
