/*
 * Persists PushMessage entities in the push_message table through greenDAO's AbstractDao, keyed by
 * a nullable Long autoId that aliases SQLite's row id. createTable and dropTable issue the DDL.
 * The base class uses bindValues to fill insert and update statements, readKey and the readEntity
 * methods to turn cursor rows back into keys and entities, and updateKeyAfterInsert to store the
 * id SQLite assigns. The eight columns keep positions 0 to 7 in Properties, the CREATE TABLE text
 * and the cursor offsets, and each bind index is the position plus one. Any column change must
 * touch all of these together.
 */
package com.xh.article.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.article.article.bean.PushMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps PushMessage to the "push_message" table.
 */
public class PushMessageDao extends AbstractDao<PushMessage, Long> {

    /**
     * The DDL repeats this name as a literal rather than reading this constant, so they must
     * match.
     */
    public static final String TABLENAME = "push_message";

    /**
     * Properties of entity PushMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column position used as the cursor offset, the Java type, the
         * field name, a key flag set only for AutoId, and the column name. toUserId, readStatus
         * and sendTime are primitives backed by NOT NULL columns.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property ToUserId = new Property(1, int.class, "toUserId", false, "TO_USER_ID");
        public final static Property MsgId = new Property(2, String.class, "msgId", false, "MSG_ID");
        public final static Property ReadStatus = new Property(3, int.class, "readStatus", false, "READ_STATUS");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property MessageTitle = new Property(5, String.class, "messageTitle", false, "MESSAGE_TITLE");
        public final static Property BannedMessage = new Property(6, String.class, "bannedMessage", false, "BANNED_MESSAGE");
        public final static Property SendTime = new Property(7, long.class, "sendTime", false, "SEND_TIME");
    }

    public PushMessageDao(DaoConfig config) {
        super(config);
    }

    public PushMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When false the prefix is empty, and creating a table that already exists makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes autoId the row id, so inserting with it unbound lets
        // SQLite assign one. No unique index is declared, so the same msgId can be stored more
        // than once.
        db.execSQL("CREATE TABLE " + constraint + "\"push_message\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 1: toUserId
                "\"MSG_ID\" TEXT ," + // 2: msgId
                "\"READ_STATUS\" INTEGER NOT NULL ," + // 3: readStatus
                "\"CONTENT\" TEXT ," + // 4: content
                "\"MESSAGE_TITLE\" TEXT ," + // 5: messageTitle
                "\"BANNED_MESSAGE\" TEXT ," + // 6: bannedMessage
                "\"SEND_TIME\" INTEGER NOT NULL );"); // 7: sendTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"push_message\"";
        db.execSQL(sql);
    }

    /**
     * Fields bind at their position plus one. For example, msgId at position 2 binds to index 3,
     * and sendTime at position 7 binds to index 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMessage entity) {
        // Null strings and a null autoId are skipped instead of bound. Clearing first makes them
        // NULL rather than values carried over from the last entity bound to this reused
        // statement.
        stmt.clearBindings();

        // Leaving a null autoId unbound makes the insert store NULL as the row id, so SQLite
        // generates a new one.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // The primitive int is bound without a null check, matching the NOT NULL column.
        stmt.bindLong(2, entity.getToUserId());

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(3, msgId);
        }
        stmt.bindLong(4, entity.getReadStatus());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String messageTitle = entity.getMessageTitle();
        if (messageTitle != null) {
            stmt.bindString(6, messageTitle);
        }

        String bannedMessage = entity.getBannedMessage();
        if (bannedMessage != null) {
            stmt.bindString(7, bannedMessage);
        }
        // sendTime is bound as a plain long into its INTEGER column, with no conversion here.
        stmt.bindLong(8, entity.getSendTime());
    }

    /**
     * Repeats the binding above for Android's SQLiteStatement. Both overloads must bind the same
     * indices the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMessage entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getToUserId());

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(3, msgId);
        }
        stmt.bindLong(4, entity.getReadStatus());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String messageTitle = entity.getMessageTitle();
        if (messageTitle != null) {
            stmt.bindString(6, messageTitle);
        }

        String bannedMessage = entity.getBannedMessage();
        if (bannedMessage != null) {
            stmt.bindString(7, bannedMessage);
        }
        stmt.bindLong(8, entity.getSendTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Every field is read at offset plus its position, so the entity's columns can start anywhere
     * in a wider row.
     */
    @Override
    public PushMessage readEntity(Cursor cursor, int offset) {
        // isNull guards the autoId and the four string columns so they come back as null. The int
        // and long columns are NOT NULL and are read directly.
        PushMessage entity = new PushMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // toUserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgId
            cursor.getInt(offset + 3), // readStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // messageTitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bannedMessage
            cursor.getLong(offset + 7) // sendTime
        );
        return entity;
    }

    /**
     * Overwrites each field of an existing instance from the row, so the base class can refresh it
     * in place.
     */
    @Override
    public void readEntity(Cursor cursor, PushMessage entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToUserId(cursor.getInt(offset + 1));
        entity.setMsgId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReadStatus(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBannedMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSendTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(PushMessage entity, long rowId) {
        // For example, a message inserted with a null autoId that SQLite stores as row 20 now
        // carries autoId 20, so later updates and deletes can find it.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushMessage entity) {
        // Both a null entity and one not yet inserted give a null key.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushMessage entity) {
        // The entity is dereferenced without a check, so it must not be null.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that fields can be reassigned through setters, which the in-place
        // readEntity relies on.
        return true;
    }

}
