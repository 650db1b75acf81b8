package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/** The app's SQLite database (qjll.db), made on first use from assets/schema.sql. */
public final class MyDBManager {
	private static SQLiteDatabase db;
	private static Context openedFor;

	public interface RowCallback {
		void onRow(Cursor c);
	}

	private MyDBManager() {
	}

	public static synchronized SQLiteDatabase getDatabase() {
		Context ctx = AppHelper.getContext();
		if (db == null || openedFor != ctx) {
			if (db != null) {
				db.close();
			}
			openedFor = ctx;
			db = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("qjll.db"), null);
			if (db.getVersion() == 0) {
				for (String statement : readSchema(ctx).split(";")) {
					if (statement.trim().length() > 0) {
						db.execSQL(statement);
					}
				}
				db.setVersion(1);
			}
		}
		return db;
	}

	private static String readSchema(Context ctx) {
		try (InputStream in = ctx.getAssets().open("schema.sql")) {
			return new String(AppHelper.readAll(in), "UTF-8");
		} catch (IOException e) {
			Log.e("MyDBManager", "schema.sql", e);
			return "";
		}
	}

	/** Runs sql and calls cb once per row, before returning. */
	public static void query(String sql, RowCallback cb) {
		query(sql, null, cb);
	}

	/** Runs sql with args as its selectionArgs and calls cb once per row, before returning. */
	public static void query(String sql, String[] args, RowCallback cb) {
		Cursor c = null;
		try {
			c = getDatabase().rawQuery(sql, args);
			while (c.moveToNext()) {
				cb.onRow(c);
			}
		} catch (SQLException e) {
			Log.e("MyDBManager", sql, e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	public static String getString(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		if (i < 0 || c.isNull(i)) {
			return "";
		}
		return c.getString(i);
	}

	public static int getInt(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		return i < 0 ? 0 : c.getInt(i);
	}

	/** Integer for INTEGER values, null for NULL or a missing column, else the text. */
	public static Object getValue(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		if (i < 0 || c.isNull(i)) {
			return null;
		}
		if (c.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
			return c.getInt(i);
		}
		return c.getString(i);
	}

	public static String quote(String s) {
		if (s == null) {
			return "NULL";
		}
		return "'" + s.replace("'", "''") + "'";
	}
}
