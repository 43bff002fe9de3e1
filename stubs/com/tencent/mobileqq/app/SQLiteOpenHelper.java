// Stand-in for the host app's SQLiteOpenHelper: wraps Android's helper of one database.
package com.tencent.mobileqq.app;

import android.database.sqlite.SQLiteDatabase;

public class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper inner;

    public SQLiteOpenHelper(android.database.sqlite.SQLiteOpenHelper inner) {
        this.inner = inner;
    }

    public SQLiteDatabase getWritableDatabase() {
        return inner.getWritableDatabase();
    }
}
