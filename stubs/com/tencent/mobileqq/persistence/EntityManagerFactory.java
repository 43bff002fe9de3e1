// Stand-in for the host app's EntityManagerFactory: opens one SQLite database through the subclass's build() and
// hands out EntityManagers over it; creating and upgrading the database is left to the subclass.
package com.tencent.mobileqq.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.mobileqq.app.SQLiteOpenHelper;
import com.tencent.qphone.base.util.BaseApplication;

public abstract class EntityManagerFactory {

    protected SQLiteOpenHelper dbHelper;
    protected SQLiteOpenHelperImpl mInnerDbHelper;
    private final String name;

    public EntityManagerFactory(String name) {
        this.name = name;
    }

    public abstract SQLiteOpenHelper build(String name);

    protected abstract void createDatabase(SQLiteDatabase db);

    protected abstract void upgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion);

    public EntityManager createEntityManager() {
        return new EntityManager(build(name));
    }

    // the database is the plug-in's own file: nothing to check
    public void verifyAuthentication() {
    }

    public static class SQLiteOpenHelperImpl extends android.database.sqlite.SQLiteOpenHelper {

        private final EntityManagerFactory factory;

        public SQLiteOpenHelperImpl(EntityManagerFactory factory, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
            super(BaseApplication.getContext(), name, cursorFactory, version);
            this.factory = factory;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            factory.createDatabase(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            factory.upgradeDatabase(db, oldVersion, newVersion);
        }
    }
}
