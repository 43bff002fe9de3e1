// Stand-in for the host app's TableBuilder: the SQL of the ORM's tables, built from an Entity class's public fields.
package com.tencent.mobileqq.persistence;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableBuilder {

    // Java field type -> SQLite column type; fields of other types are no columns
    public static final Map<Class<?>, String> columnTypes = new HashMap<Class<?>, String>();

    static {
        columnTypes.put(int.class, "INTEGER");
        columnTypes.put(long.class, "INTEGER");
        columnTypes.put(boolean.class, "INTEGER");
        columnTypes.put(String.class, "TEXT");
        columnTypes.put(byte[].class, "BLOB");
    }

    // one column definition per comma-separated part, the column name first
    public static String createTableSql(Entity entity) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(entity.getTableName()).append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : getColumnFields(entity.getClassForTable())) {
            sql.append(',').append(field.getName()).append(' ').append(columnTypes.get(field.getType()));
            if (field.isAnnotationPresent(unique.class)) {
                sql.append(" UNIQUE");
            }
        }
        return sql.append(')').toString();
    }

    // the public, non-static fields of a column type that are not marked notColumn
    public static List<Field> getColumnFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : clazz.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(notColumn.class) && columnTypes.containsKey(field.getType())) {
                fields.add(field);
            }
        }
        return fields;
    }

    public static String addColumnSql(String table, String column, String type, boolean hasDefault, int defaultValue) {
        return "ALTER TABLE " + table + " ADD COLUMN " + column + " " + type + (hasDefault ? " DEFAULT " + defaultValue : "");
    }
}
