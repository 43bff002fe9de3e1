/*
 * Opens the app's SQLite database and keeps its schema current. A new database gets the Ability
 * table. An upgrade adds to each table the columns its entity class declares but the stored CREATE
 * statement lacks. The added columns are collected first and then applied in one transaction.
 */
package com.torvidor.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.mobileqq.app.SQLiteOpenHelper;
import com.tencent.mobileqq.data.Ability;
import com.tencent.mobileqq.data.QQEntityManagerFactory;
import com.tencent.mobileqq.persistence.TableBuilder;
import com.tencent.mobileqq.persistence.defaultValue;
import com.tencent.mobileqq.persistence.defaultzero;
import com.tencent.mobileqq.utils.SecurityUtile;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class QHYEntityManagerFactory extends QQEntityManagerFactory
{
	public QHYEntityManagerFactory(String name)
	{
		super(name);
	}
	
	public SQLiteOpenHelper build(String name)
	{
		// The helper is built once per factory; later calls return it even when given a different
		// name.
		if (dbHelper == null)
		{
			// The file is <name>.db at schema version 8; raising the version makes
			// upgradeDatabase run.
			this.mInnerDbHelper = new SQLiteOpenHelperImpl(this, name + ".db", null, 8);
			this.dbHelper = new SQLiteOpenHelper(this.mInnerDbHelper);
		}
		return dbHelper;
	}
	
	protected String getPackageName()
	{
		// rebuildTables looks in the runtime class's package for a class named after each table.
		return getClass().getPackage().getName();
	}
	
	protected void createDatabase(SQLiteDatabase db)
	{
		Ability ability = new Ability();
		String sql = TableBuilder.createTableSql(ability);
		db.execSQL(sql);
	}
	
	@SuppressWarnings("unchecked")
	protected void upgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Every upgrade runs the same column check, whatever the old and new versions are.
		rebuildTables(getPackageName(), db);
	}
	
	// adds the columns that the entity classes declare but the existing tables lack
	private void rebuildTables(String packageName, SQLiteDatabase db)
	{
		List<String> sqls = new ArrayList<String>();
		Cursor cursor = db.rawQuery("select distinct tbl_name from Sqlite_master", null);
		
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				String tableName = SecurityUtile.decode(cursor.getString(0));
				
				Cursor subCursor = db.rawQuery("select sql from sqlite_master where type=? and name=?", new String[] { "table", tableName });
				if (subCursor != null)
				{
					try
					{
						// The recent call table maps to HYRecentCallRecord directly; other tables
						// are found by name, and a table with no matching class is skipped.
						Class<?> tableClass = tableName.equals(HYRecentCallRecord.tableName()) ? HYRecentCallRecord.class : Class.forName(packageName + "." + tableName);
						List<Field> fields = TableBuilder.getColumnFields(tableClass);
						if (subCursor.moveToFirst())
						{
							String sql = SecurityUtile.decode(subCursor.getString(0));
							// Splitting the CREATE statement on commas gives one piece per column;
							// the first word of each piece is its name, so " name TEXT" gives
							// name.
							String[] columns = sql.split(",");
							for (Field field : fields)
							{
								boolean contains = false;
								// Starts at 1 because piece 0 begins with the CREATE TABLE text.
								for (int i = 1; i < columns.length; i++)
								{
									String[] columnParts = columns[i].trim().split(" ");
									if (field.getName().equals(columnParts[0]))
									{
										contains = true;
										break;
									}
								}
								if (!contains)
								{
									boolean hasdefault = false;
									int defaultVal = 0;
									// A defaultzero field gets a default of 0, a defaultValue
									// field gets its own number, and any other field gets a column
									// with no default.
									if (field.isAnnotationPresent(defaultzero.class))
									{
										hasdefault = true;
									} else if (field.isAnnotationPresent(defaultValue.class))
									{
										hasdefault = true;
										defaultVal = field.getAnnotation(defaultValue.class).value();
									}
									
									sqls.add(TableBuilder.addColumnSql(tableName, field.getName(), (String)TableBuilder.columnTypes.get(field.getType()), hasdefault, defaultVal));
								}
							}
						}
					} catch (ClassNotFoundException e)
					{
					}
					subCursor.close();
				}
			}
			cursor.close();
		}
		
		// The global write lock and the transaction make the changes all-or-nothing; the lock is
		// released in finally even when a statement throws.
		com.tencent.mobileqq.app.SQLiteDatabase.lockWrite();
		db.beginTransaction();
		try
		{
			for (String sql : sqls)
			{
				db.execSQL(sql);
			}
			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
			com.tencent.mobileqq.app.SQLiteDatabase.unlockWrite();
		}
	}
}
