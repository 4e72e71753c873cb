/*
 * Keeps the SQLiteDatabase handed to its constructor in a final field.
 */
package com.xh.common.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 对一个已打开数据库的访问（DBCore.getBaseDao 创建）
 */
public class BaseDao {
    private final SQLiteDatabase db;

    public BaseDao(SQLiteDatabase db) {
        this.db = db;
    }
}
