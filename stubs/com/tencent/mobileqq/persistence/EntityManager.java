// Stand-in for the host app's EntityManager: stores and loads Entity rows in the factory's SQLite database, a table
// per entity class (created when first used), a column per public field.
package com.tencent.mobileqq.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.mobileqq.app.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EntityManager {

    private final SQLiteOpenHelper dbHelper;

    EntityManager(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    // all rows of the class's table, or null when there is none
    public <T extends Entity> List<T> query(Class<T> clazz) {
        return query(clazz, false, null, null, null, null, null, null);
    }

    // the matching rows, each filled from its columns and then postRead(), or null when none matches
    public <T extends Entity> List<T> query(Class<T> clazz, boolean distinct, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        T template = newEntity(clazz);
        List<Field> fields = TableBuilder.getColumnFields(template.getClassForTable());
        Cursor cursor = open(template).query(distinct, template.getTableName(), null, selection, selectionArgs, groupBy, having, orderBy, limit);
        List<T> list = new ArrayList<T>();
        try {
            while (cursor.moveToNext()) {
                T entity = newEntity(clazz);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        field.set(entity, readColumn(cursor, index, field.getType()));
                    }
                }
                entity.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                entity.setStatus(1001);
                entity.postRead();
                list.add(entity);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list.isEmpty() ? null : list;
    }

    // a new row; the entity gets its id
    public void insert(Entity entity) {
        stored(entity, open(entity).insert(entity.getTableName(), null, toValues(entity, false)));
    }

    // insert or replace: replaces the row with the entity's id (when it has one) or with the same unique column value
    public void save(Entity entity) {
        stored(entity, open(entity).insertWithOnConflict(entity.getTableName(), null, toValues(entity, true), SQLiteDatabase.CONFLICT_REPLACE));
    }

    // deletes the rows of the entity's table that match; true when any was deleted
    public boolean remove(Entity entity, String whereClause, String[] whereArgs) {
        return open(entity).delete(entity.getTableName(), whereClause, whereArgs) > 0;
    }

    public boolean execSQL(String sql) {
        try {
            dbHelper.getWritableDatabase().execSQL(sql);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    private SQLiteDatabase open(Entity entity) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(TableBuilder.createTableSql(entity));
        return db;
    }

    private static void stored(Entity entity, long id) {
        if (id != -1) {
            entity.setId(id);
            entity.setStatus(1001);
        }
    }

    private static ContentValues toValues(Entity entity, boolean withId) {
        ContentValues values = new ContentValues();
        if (withId && entity.getId() > 0) {
            values.put("_id", entity.getId());
        }
        try {
            for (Field field : TableBuilder.getColumnFields(entity.getClassForTable())) {
                values.putObject(field.getName(), field.get(entity));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object readColumn(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        } else if (type == boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == long.class) {
            return cursor.getLong(index);
        }
        return cursor.getInt(index);
    }

    private static <T extends Entity> T newEntity(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
