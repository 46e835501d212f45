/*
 * Records pairs of a server type string and a theme id in three same-shaped SQLite tables,
 * favorite, downloadCheck and likeItCheck, inside a database file whose name the caller picks.
 * Each of insert, delete and rawQuery builds a new Helper, opens a writable database, runs one
 * statement and closes everything in a finally block, so no connection outlives a call. exist runs
 * a filtered SELECT through rawQuery with a CursorHandler that turns the cursor's row count into a
 * Boolean. Helper.onCreate builds all three tables with their indexes when a file is first opened,
 * whatever its name.
 */
package com.telredex.app.pts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class CommonThemesDB {
	/**
	 * Called by rawQuery while the cursor is still open; its return value becomes rawQuery's
	 * result. The cursor is closed right after handle returns, so a handler must copy out what it
	 * needs instead of keeping the cursor.
	 */
	public interface CursorHandler {
		public Object handle(Cursor cursor);
	}
	private Context mContext;
	/**
	 * Helper.onCreate creates every table in whichever file is opened, so each of these database
	 * files holds all three tables, not only the one its name suggests.
	 */
	public static final String DB_THEMES_FAVORITE = "themesFavorite.db";	//테마 즐겨찾기 데이터베이스
	public static final String DB_DOWNLOAD_COUNT_CHECKER = "downCountCheck.db";	//다운로드 수 데이터베이스
	public static final String DB_LIKE_IT_CHECKER = "likeItCheck.db";
	/**
	 * File name handed to a new Helper on every call; the same instance always works on this one
	 * file.
	 */
	private String mDbName;
	
	public static final String TABLE_FAVORITE = "favorite";
	public static final String TABLE_DOWNLOAD_CHECK = "downloadCheck";
	public static final String TABLE_LIKE_IT_CHECK = "likeItCheck";
	public static final String COL_ID = BaseColumns._ID;
	public static final String COL_SERVER_TYPE = "serverType";
	public static final String COL_THEME_ID = "themeId";
	
	/**
	 * onUpgrade is empty, so raising this number does not change any existing table.
	 */
	private static final int DB_VERSION = 1;
	
	// favorite 테이블 생성
	private static final String CREATE_FAVORITE = 
			"CREATE  TABLE \"" + TABLE_FAVORITE + "\" ("
			+ "\"" + COL_ID + "\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL DEFAULT 1,"
			+ "\"" + COL_SERVER_TYPE + "\" VARCHAR(10) NOT NULL,"
			+ "\"" + COL_THEME_ID + "\" INTEGER NOT NULL"
			+ ")";
	
	// favorite 그룹
	private static final String CREATE_FAVORITE_INDEX_SERVER_TYPE = 
			"CREATE INDEX \"FAVORITE_INDEX_SERVER_TYPE\" ON \"" + TABLE_FAVORITE + "\" (\"" + COL_SERVER_TYPE + "\" ASC)";
	/**
	 * The server type and theme id get separate single-column indexes, while delete and exist
	 * filter on both columns together.
	 */
	private static final String CREATE_FAVORITE_INDEX_THEME_ID = 
			"CREATE INDEX \"FAVORITE_INDEX_THEME_ID\" ON \"" + TABLE_FAVORITE + "\" (\"" + COL_THEME_ID + "\" ASC)";
	
	/**
	 * Same columns and types as the favorite table; only the table name differs.
	 */
	private static final String CREATE_DOWNLOAD_CHECK = 
			"CREATE  TABLE \"" + TABLE_DOWNLOAD_CHECK + "\" ("
			+ "\"" + COL_ID + "\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL DEFAULT 1,"
			+ "\"" + COL_SERVER_TYPE + "\" VARCHAR(10) NOT NULL,"
			+ "\"" + COL_THEME_ID + "\" INTEGER NOT NULL"
			+ ")";
	
	// downloadCheck 그룹
	private static final String CREATE_DOWNLOAD_INDEX_SERVER_TYPE = 
			"CREATE INDEX \"DC_INDEX_SERVER_TYPE\" ON \"" + TABLE_DOWNLOAD_CHECK + "\" (\"" + COL_SERVER_TYPE + "\" ASC)";
	private static final String CREATE_DOWNLOAD_INDEX_THEME_ID = 
			"CREATE INDEX \"DC_INDEX_THEME_ID\" ON \"" + TABLE_DOWNLOAD_CHECK + "\" (\"" + COL_THEME_ID + "\" ASC)";

	private static final String CREATE_LIKE_IT_CHECK = 
			"CREATE  TABLE \"" + TABLE_LIKE_IT_CHECK + "\" ("
			+ "\"" + COL_ID + "\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL DEFAULT 1,"
			+ "\"" + COL_SERVER_TYPE + "\" VARCHAR(10) NOT NULL,"
			+ "\"" + COL_THEME_ID + "\" INTEGER NOT NULL"
			+ ")";
	
	// likeItCheck 그룹
	private static final String CREATE_LIKE_IT_INDEX_SERVER_TYPE = 
			"CREATE INDEX \"LIKE_IT_INDEX_SERVER_TYPE\" ON \"" + TABLE_LIKE_IT_CHECK + "\" (\"" + COL_SERVER_TYPE + "\" ASC)";
	private static final String CREATE_LIKE_IT_INDEX_THEME_ID = 
			"CREATE INDEX \"LIKE_IT_INDEX_THEME_ID\" ON \"" + TABLE_LIKE_IT_CHECK + "\" (\"" + COL_THEME_ID + "\" ASC)";
			
	/**
	 * Only stores its arguments; no database is opened until a method runs.
	 */
	public CommonThemesDB(Context context, String dbName) {
		mContext = context;
		mDbName = dbName;
	}
	
	/**
	 * Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert fails; a
	 * thrown exception also yields -1. No column is unique, so inserting the same pair twice makes
	 * two rows; callers can call exist first.
	 */
	public long insert(String table, String serverType, int themeId) {
		ContentValues v = new ContentValues();
		v.put(COL_SERVER_TYPE, serverType);
		v.put(COL_THEME_ID, themeId);
		
		long result = 0;
		
		SQLiteDatabase db = null;
		SQLiteOpenHelper helper = null;
		try {
			helper = new Helper(mContext, mDbName);
			db = helper.getWritableDatabase();
			result = db.insert(table, null, v);
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
		} finally {
			// If the Helper constructor or getWritableDatabase threw, db is still null and the
			// resulting exception is swallowed here, so helper.close still runs.
			try {db.close();} catch (Exception e) {}
			try {helper.close();} catch (Exception e) {}
		}
		return result;
	}
	
	/**
	 * Returns true as soon as the delete statement runs, even when no row matched; false only when
	 * an exception is thrown. Every row with the pair is removed, including duplicates.
	 */
	public boolean delete(String table, String serverType, int themeId) {
		SQLiteDatabase db = null;
		SQLiteOpenHelper helper = null;
		try {
			helper = new Helper(mContext, mDbName);
			db = helper.getWritableDatabase();
			// The theme id is bound as text, for example "42"; SQLite applies the column's INTEGER
			// affinity in the comparison, so it still matches a stored 42.
			db.delete(table, COL_SERVER_TYPE + "=? AND " + COL_THEME_ID + "=?", new String[] {serverType, String.valueOf(themeId)});
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {db.close();} catch (Exception e) {}
			try {helper.close();} catch (Exception e) {}
		}
		return false;
	}
	
	/**
	 * Returns the handler's result, or null when handler is null or any step throws. Cursor,
	 * database and helper are closed in that order after the handler has returned.
	 */
	public Object rawQuery(String sql, CursorHandler handler, String...args) {
		SQLiteDatabase db = null;
		Cursor c = null;
		
		SQLiteOpenHelper helper = null;
		
		try {
			helper = new Helper(mContext, mDbName);
			db = helper.getWritableDatabase();
			c = db.rawQuery(sql, args);
			if(handler != null) {
				return handler.handle(c);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {c.close();} catch (Exception e) {}
			try {db.close();} catch (Exception e) {}
			try {helper.close();} catch (Exception e) {}
		}
		
		return null;
	}
	
	/**
	 * The table name is concatenated into the SQL and only the two values are bound. If rawQuery
	 * returns null after an internal failure, the Boolean cast unboxes null and throws, and the
	 * catch turns that into true, so any failure reports the pair as present.
	 */
	public boolean exist(final String table, String serverType, int themeId) {
		try {
			return (Boolean)rawQuery("SELECT * FROM " + table + " WHERE " + COL_SERVER_TYPE + "=? AND " + COL_THEME_ID + "=?", 
					new CursorHandler() {
						@Override
						public Object handle(Cursor cursor) {
							if(cursor.getCount() > 0) {
								return true;
							} else {
								return false;
							}
						}
					}, serverType, String.valueOf(themeId));
		} catch(Exception e) {
			return true;
		}
	}
	

	/**
	 * onCreate runs once per database file, the first time getWritableDatabase finds no existing
	 * schema.
	 */
	public static class Helper extends SQLiteOpenHelper {

		public Helper(Context context, String dbName) {
			super(context, dbName, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_FAVORITE);
			db.execSQL(CREATE_FAVORITE_INDEX_SERVER_TYPE);
			db.execSQL(CREATE_FAVORITE_INDEX_THEME_ID);
			
			db.execSQL(CREATE_DOWNLOAD_CHECK);
			db.execSQL(CREATE_DOWNLOAD_INDEX_SERVER_TYPE);
			db.execSQL(CREATE_DOWNLOAD_INDEX_THEME_ID);
			
			db.execSQL(CREATE_LIKE_IT_CHECK);
			db.execSQL(CREATE_LIKE_IT_INDEX_SERVER_TYPE);
			db.execSQL(CREATE_LIKE_IT_INDEX_THEME_ID);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
	}
}
