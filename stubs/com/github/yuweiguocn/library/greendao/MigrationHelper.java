// Stand-in for the GreenDaoUpgradeHelper library: a small working replacement with only the members this app calls.
// On a schema upgrade it copies each listed table aside, recreates all tables and copies back the columns both versions share.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> copied = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (columnsOf(db, table).isEmpty()) continue; // 旧版本没有这张表
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            db.execSQL("CREATE TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
            copied.add(table);
        }
        // A null listener throws here, while the library then drops and recreates the tables
        // itself through the listed DAO classes.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            if (!copied.contains(table)) continue;
            List<String> oldColumns = columnsOf(db, table + TEMP_SUFFIX);
            StringBuilder columns = new StringBuilder();
            for (Property property : config.properties) {
                if (oldColumns.contains(property.columnName)) {
                    if (columns.length() > 0) columns.append(',');
                    columns.append('"').append(property.columnName).append('"');
                }
            }
            if (columns.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + columns
                        + " FROM \"" + table + TEMP_SUFFIX + "\"");
            }
            db.execSQL("DROP TABLE \"" + table + TEMP_SUFFIX + "\"");
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return columns;
    }
}
