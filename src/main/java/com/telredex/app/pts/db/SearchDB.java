/*
 * Keeps a list of search strings in one SQLite table, pts_search, with an autoincrement _id, a
 * fileName text column and a today column that the shown inserts never fill. open creates the
 * helper and stores the writable database in a static field that every SearchDB instance shares,
 * so open must run before any insert or query. insertD reads every row through getAllColumns to
 * skip exact duplicates, while insertDB always adds a row.
 */
package com.telredex.app.pts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.ArrayList;

public class SearchDB {
	private Context mContext;
	
	/**
	 * Holds the table and column names and the create statement; implementing BaseColumns supplies
	 * the _ID column name.
	 */
	public static class SearchData implements BaseColumns{
		public static final String SEARCH_NAME = "fileName";
		public static final String TODAY = "today";
		public static final String DB_TABLE = "pts_search";
		public static final String DB_NAME = "pts_search.db";
		public final static String SEARCH_DB_CREATE =
				"create table "+DB_TABLE+"("
				+ _ID +" integer primary key autoincrement ,"
			    + SEARCH_NAME + " text ,"
			    + TODAY +" text);";
		public final static int DB_VERSION = 1;
	}
	
	private DataBaseHelper dataBaseHelper;
	/**
	 * Static, so it is shared by every SearchDB instance: the latest open replaces it, and closeDB
	 * on any instance closes it for all of them.
	 */
	public static SQLiteDatabase sqliteDataBase;
	
	public SearchDB(Context context) {
		this.mContext = context;
	}
	
	/**
	 * Must run before every other method: insertDB, insertD and getAllColumns use sqliteDataBase,
	 * and deleteDB and deleteAllDB use dataBaseHelper.
	 */
	public SearchDB open() throws SQLException {
		dataBaseHelper = new DataBaseHelper(mContext, SearchData.DB_NAME, null, SearchData.DB_VERSION);
		sqliteDataBase = dataBaseHelper.getWritableDatabase();
		return this;
	}
	
	public void closeDB() {
		sqliteDataBase.close();
	}
	
	/**
	 * Adds a row even when the same name already exists; returns the row id, or -1 when the insert
	 * fails.
	 */
	public long insertDB(String fileName) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(SearchData.SEARCH_NAME, fileName);
		return sqliteDataBase.insert(SearchData.DB_TABLE, null, contentValues);
	}
	
	/**
	 * Skips the insert and returns 0 when fileName already exists; otherwise returns the new row
	 * id. The cursor from getAllColumns is closed once its names are read.
	 */
	public long insertD(String fileName) {
		ArrayList<String> lThemeNameList = new ArrayList<String>();
		
		Cursor cursor = getAllColumns();
		while(cursor.moveToNext()) {
			// Index 1 is fileName, because a query with null columns returns _id, fileName and
			// today in table order.
			lThemeNameList.add(cursor.getString(1));
		}	
		
		cursor.close();
		for(String str: lThemeNameList) {
			// Exact, case-sensitive match: with "Theme" stored, "theme" is still inserted.
			if(str.equals(fileName)) {
				return 0;
			}
		}
		ContentValues contentValues = new ContentValues();
		contentValues.put(SearchData.SEARCH_NAME, fileName);
		return sqliteDataBase.insert(SearchData.DB_TABLE, null, contentValues);
	}
	
	public void deleteDB(int rowId) {
		// Reassigns the shared field from the helper, which reopens the database if it had been
		// closed, so deleting works after closeDB.
		sqliteDataBase = dataBaseHelper.getWritableDatabase();
		sqliteDataBase.delete(SearchData.DB_TABLE, SearchData._ID+" =" + rowId, null);
	}
	
	public void deleteAllDB() { 
		sqliteDataBase = dataBaseHelper.getWritableDatabase();
		sqliteDataBase.delete(SearchData.DB_TABLE, null, null);
	}
	
	/**
	 * The caller owns the returned cursor and must close it. There is no ORDER BY, so row order is
	 * whatever SQLite returns.
	 */
	public Cursor getAllColumns() {
		Cursor cursor = sqliteDataBase.query(SearchData.DB_TABLE, null, null, null, null, null, null);
		return cursor;
	}
	
	private class DataBaseHelper extends SQLiteOpenHelper {

		public DataBaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(SearchData.SEARCH_DB_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
	}

}
