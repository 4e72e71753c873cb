/*
 * Maps ColumnArticleEntity objects to rows of the column_article SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable Long autoId stored in the _id column. createTable and
 * dropTable manage the schema, including a unique index over QUESTION_ID and QUESTION_USER_TYPE.
 * On writes, the base class hands a prepared statement to one of the two bindValues methods, which
 * fill 33 parameters in column order. On reads, the two readEntity methods pull the same 33
 * columns from a cursor, starting at a given offset. The column order in Properties, the CREATE
 * TABLE text, the bind indexes and the cursor offsets must all agree, so a column change has to be
 * made in each of them, while the list of material URLs passes through one StringConverter in both
 * directions.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.common.util.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "column_article".
*/
public class ColumnArticleEntityDao extends AbstractDao<ColumnArticleEntity, Long> {

    /**
     * Table name for greenDAO; the SQL built in createTable and dropTable spells the name out
     * literally, so a rename must also change those strings.
     */
    public static final String TABLENAME = "column_article";

    /**
     * Properties of entity ColumnArticleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position: it is the cursor offset used in
         * readEntity and one less than the bind index in bindValues. For example, UserId has
         * ordinal 1, is read at offset + 1 and is bound at index 2. AutoId is the only primary key
         * and maps to _id.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * Properties typed int.class map to NOT NULL INTEGER columns and are always bound;
         * String-typed ones map to TEXT columns that accept NULL.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property CollectStatus = new Property(3, int.class, "collectStatus", false, "COLLECT_STATUS");
        public final static Property CommentCount = new Property(4, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property ArrangeTimes = new Property(5, int.class, "arrangeTimes", false, "ARRANGE_TIMES");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateUserId = new Property(7, int.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property PraiseCount = new Property(8, int.class, "praiseCount", false, "PRAISE_COUNT");
        public final static Property PraiseStatus = new Property(9, int.class, "praiseStatus", false, "PRAISE_STATUS");
        /**
         * QuestionId together with QuestionUserType forms the unique index created in createTable.
         */
        public final static Property QuestionId = new Property(10, String.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionSubType = new Property(11, int.class, "questionSubType", false, "QUESTION_SUB_TYPE");
        public final static Property QuestionUserType = new Property(12, int.class, "questionUserType", false, "QUESTION_USER_TYPE");
        public final static Property QuoteCount = new Property(13, int.class, "quoteCount", false, "QUOTE_COUNT");
        public final static Property ReadCount = new Property(14, int.class, "readCount", false, "READ_COUNT");
        public final static Property StemContent = new Property(15, String.class, "stemContent", false, "STEM_CONTENT");
        public final static Property Title = new Property(16, String.class, "title", false, "TITLE");
        public final static Property MaterialRequest = new Property(17, String.class, "materialRequest", false, "MATERIAL_REQUEST");
        public final static Property PublicType = new Property(18, int.class, "publicType", false, "PUBLIC_TYPE");
        public final static Property GradeName = new Property(19, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property SchoolName = new Property(20, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property TagCode = new Property(21, String.class, "tagCode", false, "TAG_CODE");
        public final static Property TagName = new Property(22, String.class, "tagName", false, "TAG_NAME");
        public final static Property TagCodeIndex = new Property(23, int.class, "tagCodeIndex", false, "TAG_CODE_INDEX");
        public final static Property GradeId = new Property(24, int.class, "gradeId", false, "GRADE_ID");
        public final static Property CreateUserName = new Property(25, String.class, "createUserName", false, "CREATE_USER_NAME");
        public final static Property StageType = new Property(26, int.class, "stageType", false, "STAGE_TYPE");
        public final static Property WordsCountRequest = new Property(27, int.class, "wordsCountRequest", false, "WORDS_COUNT_REQUEST");
        public final static Property TotalArrangeNum = new Property(28, int.class, "totalArrangeNum", false, "TOTAL_ARRANGE_NUM");
        public final static Property RecommendType = new Property(29, int.class, "recommendType", false, "RECOMMEND_TYPE");
        public final static Property Summary = new Property(30, String.class, "summary", false, "SUMMARY");
        /**
         * Typed String because it describes the stored TEXT column; the entity itself holds a
         * List<String>, converted by materialUrlListConverter.
         */
        public final static Property MaterialUrlList = new Property(31, String.class, "materialUrlList", false, "MATERIAL_URL_LIST");
        /**
         * Last ordinal, 32, so there are 33 columns: bind indexes run from 1 to 33 and cursor
         * offsets from offset + 0 to offset + 32.
         */
        public final static Property Source = new Property(32, int.class, "source", false, "SOURCE");
    }

    /**
     * One converter per DAO instance. Both bindValues methods use it to flatten the URL list into
     * a single TEXT value, and both readEntity methods use it to rebuild the list. A null is never
     * passed to it, because a null list is skipped on write and a NULL column yields a null list
     * on read.
     */
    private final StringConverter materialUrlListConverter = new StringConverter();

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession attached.
     */
    public ColumnArticleEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes a DaoSession through to AbstractDao.
     */
    public ColumnArticleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index get IF NOT EXISTS, so calling this
        // on an existing schema does nothing instead of raising an SQL error. With false, a second
        // call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite treats it as an alias for the rowid,
        // and inserting with _id left NULL makes SQLite choose the id. The index statement that
        // follows makes (QUESTION_ID, QUESTION_USER_TYPE) unique, so a plain insert of a second
        // row with the same pair fails. SQLite treats NULLs as distinct in unique indexes, so rows
        // whose QUESTION_ID is NULL do not collide with one another.
        db.execSQL("CREATE TABLE " + constraint + "\"column_article\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"AUTHOR\" TEXT," + // 2: author
                "\"COLLECT_STATUS\" INTEGER NOT NULL ," + // 3: collectStatus
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 4: commentCount
                "\"ARRANGE_TIMES\" INTEGER NOT NULL ," + // 5: arrangeTimes
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 7: createUserId
                "\"PRAISE_COUNT\" INTEGER NOT NULL ," + // 8: praiseCount
                "\"PRAISE_STATUS\" INTEGER NOT NULL ," + // 9: praiseStatus
                "\"QUESTION_ID\" TEXT," + // 10: questionId
                "\"QUESTION_SUB_TYPE\" INTEGER NOT NULL ," + // 11: questionSubType
                "\"QUESTION_USER_TYPE\" INTEGER NOT NULL ," + // 12: questionUserType
                "\"QUOTE_COUNT\" INTEGER NOT NULL ," + // 13: quoteCount
                "\"READ_COUNT\" INTEGER NOT NULL ," + // 14: readCount
                "\"STEM_CONTENT\" TEXT," + // 15: stemContent
                "\"TITLE\" TEXT," + // 16: title
                "\"MATERIAL_REQUEST\" TEXT," + // 17: materialRequest
                "\"PUBLIC_TYPE\" INTEGER NOT NULL ," + // 18: publicType
                "\"GRADE_NAME\" TEXT," + // 19: gradeName
                "\"SCHOOL_NAME\" TEXT," + // 20: schoolName
                "\"TAG_CODE\" TEXT," + // 21: tagCode
                "\"TAG_NAME\" TEXT," + // 22: tagName
                "\"TAG_CODE_INDEX\" INTEGER NOT NULL ," + // 23: tagCodeIndex
                "\"GRADE_ID\" INTEGER NOT NULL ," + // 24: gradeId
                "\"CREATE_USER_NAME\" TEXT," + // 25: createUserName
                "\"STAGE_TYPE\" INTEGER NOT NULL ," + // 26: stageType
                "\"WORDS_COUNT_REQUEST\" INTEGER NOT NULL ," + // 27: wordsCountRequest
                "\"TOTAL_ARRANGE_NUM\" INTEGER NOT NULL ," + // 28: totalArrangeNum
                "\"RECOMMEND_TYPE\" INTEGER NOT NULL ," + // 29: recommendType
                "\"SUMMARY\" TEXT," + // 30: summary
                "\"MATERIAL_URL_LIST\" TEXT," + // 31: materialUrlList
                "\"SOURCE\" INTEGER NOT NULL );"); // 32: source
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_column_article_QUESTION_ID_QUESTION_USER_TYPE" +
                " ON \"column_article\"" +
                " (\"QUESTION_ID\" ASC,\"QUESTION_USER_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a drop of a missing table from throwing; in SQLite the unique index is
        // removed together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"column_article\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction;
     * the SQLiteStatement overload below does the same against the raw Android statement, and the
     * two must stay identical. Parameters are 1-based, one more than the Property ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ColumnArticleEntity entity) {
        // Statements are reused between entities, and the null fields below are skipped rather
        // than bound. Clearing first makes each skipped parameter NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null autoId leaves parameter 1 NULL, so on insert SQLite assigns a new rowid; a set
        // autoId is written as given.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // Primitive int getters cannot return null, so these are bound without checks, matching
        // their NOT NULL columns.
        stmt.bindLong(2, entity.getUserId());
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
        stmt.bindLong(4, entity.getCollectStatus());
        stmt.bindLong(5, entity.getCommentCount());
        stmt.bindLong(6, entity.getArrangeTimes());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
        stmt.bindLong(8, entity.getCreateUserId());
        stmt.bindLong(9, entity.getPraiseCount());
        stmt.bindLong(10, entity.getPraiseStatus());
 
        // questionId here and questionUserType at index 13 must be unique as a pair across the
        // table, because of the index made in createTable.
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(11, questionId);
        }
        stmt.bindLong(12, entity.getQuestionSubType());
        stmt.bindLong(13, entity.getQuestionUserType());
        stmt.bindLong(14, entity.getQuoteCount());
        stmt.bindLong(15, entity.getReadCount());
 
        String stemContent = entity.getStemContent();
        if (stemContent != null) {
            stmt.bindString(16, stemContent);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        String materialRequest = entity.getMaterialRequest();
        if (materialRequest != null) {
            stmt.bindString(18, materialRequest);
        }
        stmt.bindLong(19, entity.getPublicType());
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(20, gradeName);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(21, schoolName);
        }
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(22, tagCode);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(23, tagName);
        }
        stmt.bindLong(24, entity.getTagCodeIndex());
        stmt.bindLong(25, entity.getGradeId());
 
        String createUserName = entity.getCreateUserName();
        if (createUserName != null) {
            stmt.bindString(26, createUserName);
        }
        stmt.bindLong(27, entity.getStageType());
        stmt.bindLong(28, entity.getWordsCountRequest());
        stmt.bindLong(29, entity.getTotalArrangeNum());
        stmt.bindLong(30, entity.getRecommendType());
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(31, summary);
        }
 
        // The converter turns the list into one string. A null list leaves parameter 32 (ordinal
        // 31) NULL, which readEntity turns back into null rather than an empty list.
        List<String> materialUrlList = entity.getMaterialUrlList();
        if (materialUrlList != null) {
            stmt.bindString(32, materialUrlListConverter.convertToDatabaseValue(materialUrlList));
        }
        // source is the final parameter, index 33, matching ordinal 32 and the last column in
        // CREATE TABLE.
        stmt.bindLong(33, entity.getSource());
    }

    /**
     * Mirror of the method above for android.database.sqlite.SQLiteStatement; every bind index and
     * null check here must match it, or the two write paths would store different rows for the
     * same entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColumnArticleEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
        stmt.bindLong(4, entity.getCollectStatus());
        stmt.bindLong(5, entity.getCommentCount());
        stmt.bindLong(6, entity.getArrangeTimes());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
        stmt.bindLong(8, entity.getCreateUserId());
        stmt.bindLong(9, entity.getPraiseCount());
        stmt.bindLong(10, entity.getPraiseStatus());
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(11, questionId);
        }
        stmt.bindLong(12, entity.getQuestionSubType());
        stmt.bindLong(13, entity.getQuestionUserType());
        stmt.bindLong(14, entity.getQuoteCount());
        stmt.bindLong(15, entity.getReadCount());
 
        String stemContent = entity.getStemContent();
        if (stemContent != null) {
            stmt.bindString(16, stemContent);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        String materialRequest = entity.getMaterialRequest();
        if (materialRequest != null) {
            stmt.bindString(18, materialRequest);
        }
        stmt.bindLong(19, entity.getPublicType());
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(20, gradeName);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(21, schoolName);
        }
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(22, tagCode);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(23, tagName);
        }
        stmt.bindLong(24, entity.getTagCodeIndex());
        stmt.bindLong(25, entity.getGradeId());
 
        String createUserName = entity.getCreateUserName();
        if (createUserName != null) {
            stmt.bindString(26, createUserName);
        }
        stmt.bindLong(27, entity.getStageType());
        stmt.bindLong(28, entity.getWordsCountRequest());
        stmt.bindLong(29, entity.getTotalArrangeNum());
        stmt.bindLong(30, entity.getRecommendType());
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(31, summary);
        }
 
        List<String> materialUrlList = entity.getMaterialUrlList();
        if (materialUrlList != null) {
            stmt.bindString(32, materialUrlListConverter.convertToDatabaseValue(materialUrlList));
        }
        stmt.bindLong(33, entity.getSource());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when _id holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ColumnArticleEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, so the argument order here
        // must match that constructor's parameter order, and each offset + n matches Property
        // ordinal n. The offset lets the same code read this entity's columns when they do not
        // start at column 0 of the cursor row. Nullable TEXT columns are checked with isNull so
        // that NULL stays null, while INTEGER columns are read directly with getInt.
        ColumnArticleEntity entity = new ColumnArticleEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
            cursor.getInt(offset + 3), // collectStatus
            cursor.getInt(offset + 4), // commentCount
            cursor.getInt(offset + 5), // arrangeTimes
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.getInt(offset + 7), // createUserId
            cursor.getInt(offset + 8), // praiseCount
            cursor.getInt(offset + 9), // praiseStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // questionId
            cursor.getInt(offset + 11), // questionSubType
            cursor.getInt(offset + 12), // questionUserType
            cursor.getInt(offset + 13), // quoteCount
            cursor.getInt(offset + 14), // readCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // stemContent
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // title
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // materialRequest
            cursor.getInt(offset + 18), // publicType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // gradeName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // schoolName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tagCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tagName
            cursor.getInt(offset + 23), // tagCodeIndex
            cursor.getInt(offset + 24), // gradeId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // createUserName
            cursor.getInt(offset + 26), // stageType
            cursor.getInt(offset + 27), // wordsCountRequest
            cursor.getInt(offset + 28), // totalArrangeNum
            cursor.getInt(offset + 29), // recommendType
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // summary
            cursor.isNull(offset + 31) ? null : materialUrlListConverter.convertToEntityProperty(cursor.getString(offset + 31)), // materialUrlList
            cursor.getInt(offset + 32) // source
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ColumnArticleEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, the in-place counterpart
        // of the constructor path above. It uses the same offsets, null checks and converter, so a
        // column change must be applied to both methods.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCollectStatus(cursor.getInt(offset + 3));
        entity.setCommentCount(cursor.getInt(offset + 4));
        entity.setArrangeTimes(cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateUserId(cursor.getInt(offset + 7));
        entity.setPraiseCount(cursor.getInt(offset + 8));
        entity.setPraiseStatus(cursor.getInt(offset + 9));
        entity.setQuestionId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuestionSubType(cursor.getInt(offset + 11));
        entity.setQuestionUserType(cursor.getInt(offset + 12));
        entity.setQuoteCount(cursor.getInt(offset + 13));
        entity.setReadCount(cursor.getInt(offset + 14));
        entity.setStemContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTitle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMaterialRequest(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPublicType(cursor.getInt(offset + 18));
        entity.setGradeName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSchoolName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTagCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTagName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTagCodeIndex(cursor.getInt(offset + 23));
        entity.setGradeId(cursor.getInt(offset + 24));
        entity.setCreateUserName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setStageType(cursor.getInt(offset + 26));
        entity.setWordsCountRequest(cursor.getInt(offset + 27));
        entity.setTotalArrangeNum(cursor.getInt(offset + 28));
        entity.setRecommendType(cursor.getInt(offset + 29));
        entity.setSummary(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // Offset 31 holds the flattened URL list: NULL gives a null list, and otherwise the
        // converter rebuilds a List<String> from the stored text.
        entity.setMaterialUrlList(cursor.isNull(offset + 31) ? null : materialUrlListConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setSource(cursor.getInt(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ColumnArticleEntity entity, long rowId) {
        // Receives the rowid SQLite returned for the insert. Because _id aliases the rowid, this
        // value is the row's primary key, and storing it makes hasKey true for the entity. For
        // example, inserting with autoId null into a table whose largest _id is 41 normally yields
        // rowId 42, which becomes the entity's autoId.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ColumnArticleEntity entity) {
        // A null entity gives a null key rather than an exception, and an entity whose autoId has
        // not been set also gives null.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ColumnArticleEntity entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity. It is true once autoId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be changed in place,
        // which fits the setters used by updateKeyAfterInsert and the three-argument readEntity.
        return true;
    }
    
}
