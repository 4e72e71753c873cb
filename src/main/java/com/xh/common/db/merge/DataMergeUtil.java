/*
 * Copies rows from an older main.db into the database behind the current greenDAO session. It
 * attaches the old file to the same connection and runs one INSERT OR IGNORE ... SELECT per table.
 * mergeNow runs merge on the io scheduler and reports on the main thread. Only tables present in
 * both schemas are merged, over the columns they share; rows whose key already exists in the
 * current database keep their current values. merge returns the number of rows added, or -1 when
 * no old file exists.
 */
package com.xh.common.db.merge;

import android.content.Context;
import android.database.Cursor;

import com.xh.common.db.DBCore;
import com.xh.common.db.FileUtil;
import com.xh.common.http.CallBack;

import org.greenrobot.greendao.database.Database;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 旧数据合并：把旧目录（databases）下的 main.db 中各表的数据并入当前数据库（databases-1），已有主键的行保留当前值
 */
public class DataMergeUtil {
    private static final String DB_NAME = "main.db";
    private static final String ALIAS = "old_db";
    /**
     * Stored as the application context, so the static field does not hold a passed Activity.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 在后台合并，结果回到主线程：成功时为提示语，没有旧数据库时 onFail(-1, ..)
     */
    public static void mergeNow(final CallBack<String> callBack) {
        // A null callBack still runs the whole merge; only the report is skipped.
        Single.fromCallable(DataMergeUtil::merge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (callBack == null) {
                        return;
                    }
                    // Only -1, meaning no old file, goes to onFail. A merge that adds nothing
                    // still succeeds, with a count of 0 in the message.
                    if (count < 0) {
                        callBack.onFail(-1, "没有需要合并的数据", "");
                    } else {
                        callBack.onSuccess("数据合并完成，共" + count + "条");
                    }
                }, throwable -> {
                    if (callBack != null) {
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than passing null to the callback.
                        callBack.onFail(-1, "数据合并失败", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * @return 合并的行数；旧库不存在时为 -1
     */
    private static int merge() {
        File oldDb = new File(FileUtil.getOldBaseDatabasePath(), DB_NAME);
        if (!oldDb.exists()) {
            return -1;
        }
        Database db = DBCore.getDaoSession().getDatabase();
        // Attaching the old file under the schema name old_db puts it on the same connection, so
        // one SQL statement can read from it and write to main.
        db.execSQL("ATTACH DATABASE ? AS " + ALIAS, new Object[]{oldDb.getAbsolutePath()});
        int merged = 0;
        try {
            for (String table : tables(db, ALIAS)) {
                // Tables found only in the old file are skipped; no table is created.
                if (!tables(db, "main").contains(table)) {
                    continue;
                }
                // The LinkedHashSet keeps the current table's column order, and retainAll drops
                // columns the old table lacks. Example: main (id, title, tags) and old (id, title)
                // give id and title, and tags gets its column default.
                Set<String> columns = columns(db, "main", table);
                columns.retainAll(columns(db, ALIAS, table));
                if (columns.isEmpty()) {
                    continue;
                }
                // Quotes every name, giving "id","title" for the example above.
                String cols = "\"" + String.join("\",\"", columns) + "\"";
                // INSERT OR IGNORE skips rows that clash with a unique or primary key, so the row
                // count after minus before is what was actually added. Example: 10 rows before, 15
                // old rows of which 12 clash, 13 after, so merged grows by 3.
                long before = count(db, table);
                db.execSQL("INSERT OR IGNORE INTO main.\"" + table + "\" (" + cols + ") SELECT " + cols
                        + " FROM " + ALIAS + ".\"" + table + "\"");
                merged += count(db, table) - before;
            }
        } finally {
            // In finally so the old file is detached even when a statement throws; the exception
            // then reaches mergeNow's error handler.
            db.execSQL("DETACH DATABASE " + ALIAS);
        }
        return merged;
    }

    private static List<String> tables(Database db, String schema) {
        List<String> tables = new ArrayList<>();
        // Lists the user tables of one schema, excluding SQLite's internal sqlite_ tables and
        // Android's android_metadata locale table.
        try (Cursor cursor = db.rawQuery("SELECT name FROM " + schema
                + ".sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != ?",
                new String[]{"android_metadata"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        return tables;
    }

    private static Set<String> columns(Database db, String schema, String table) {
        Set<String> columns = new LinkedHashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA " + schema + ".table_info(\"" + table + "\")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        }
        return columns;
    }

    private static long count(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM main.\"" + table + "\"", null)) {
            // COUNT(*) returns one row; the 0 covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
