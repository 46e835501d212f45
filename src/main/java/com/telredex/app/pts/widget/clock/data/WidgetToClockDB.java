/*
 * Stores a mapping from widget ids to theme strings in a single SQLite table and returns rows as
 * WidgetToClockRow objects. Call open first: it builds the helper, which runs the table's create
 * statement when the database file is first made, and keeps one writable handle that every other
 * method uses. WidgetToClockTable supplies the table name, column names and create SQL, so queries
 * and row mapping all depend on its column order. Updates and deletes match rows by widget_id, not
 * by idx.
 */
package com.telredex.app.pts.widget.clock.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WidgetToClockDB {
	private final Context mContext;
	
	private DatabaseHelper mDBHelper;
	/**
	 * Null until open runs, and every query method dereferences it, so open must come before any
	 * of them.
	 */
	private SQLiteDatabase mDB;
	
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "widget_to_clock_db";
	
	private static class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(WidgetToClockTable.getCreateString());
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
	}
	/**
	 * Constructor
	 */
	public WidgetToClockDB(Context context){
		mContext = context;
	}
	/**
	 * Open the database, creating it if needed
	 * @throws SQLException
	 */
	public WidgetToClockDB open() throws SQLException{
		mDBHelper = new DatabaseHelper(mContext);
		mDB = mDBHelper.getWritableDatabase();
		return this;
	}
	/**
	 * Close the database helper
	 */
	public void close(){
		mDBHelper.close();
	}
	
	public Cursor getAllTitles(){
		String sql = "pragma table_info("+ WidgetToClockTable.TABLE_NAME + ")";
		return mDB.rawQuery(sql, null);
	}
	/*****************************************************************
	 * 
	 * Widget Table function
	 * 
	 */
	/**
	 * Insert a row into the database
	 */
	public long insert(WidgetToClockRow row){
		ContentValues initialValues = row.getContentValues();
		// Returns the autoincremented idx of the new row, or -1 on failure; idx is never taken
		// from the row because getContentValues leaves it out.
		return mDB.insert(WidgetToClockTable.TABLE_NAME, null, initialValues);
	}
	/**
	 * Delete the rows with the row's widget id
	 */
	public boolean delete(WidgetToClockRow row){
		// widget_id is not unique in the schema, so this removes every row carrying it; true means
		// at least one row was removed.
		return mDB.delete(WidgetToClockTable.TABLE_NAME, WidgetToClockTable.KEY_WIDGET_ID + "=" + row.widget_id, null) > 0;
	}
	

	public void deleteAll(){
		//delete all
		mDB.delete(WidgetToClockTable.TABLE_NAME, null, null);
	}
	
	/**
	 * 
	 * Update a row
	 *  
	 */
	public boolean update(WidgetToClockRow row) {
		ContentValues args = row.getContentValues();
		// Rewrites widget_id and theme on every row with this widget_id and leaves idx untouched;
		// returns false when no row matched, for example a widget that was never inserted, and
		// then nothing is written.
		return mDB.update(WidgetToClockTable.TABLE_NAME, args, WidgetToClockTable.KEY_WIDGET_ID + "=" + row.widget_id, null) > 0;
	}
	
	public boolean deleteWidget(int widget_id) {
		return mDB.delete(WidgetToClockTable.TABLE_NAME, WidgetToClockTable.KEY_WIDGET_ID + "=" + Integer.toString(widget_id), null) > 0;
	}
	
	/**
	 * 
	 * Retrieve a list of WidgetToClockRow
	 */
	
	public ArrayList<WidgetToClockRow> getAll() {
		ArrayList<WidgetToClockRow> result = null;
		
		Cursor cursor = mDB.query(WidgetToClockTable.TABLE_NAME, WidgetToClockTable.getColumns(), null, null, null, null, null, null);
		if(cursor != null){
			result = new ArrayList<WidgetToClockRow>();
			// With an empty table moveToFirst fails and isAfterLast is true at once, so the loop
			// never runs and an empty list is returned.
			for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
				result.add(makeRowFromCursor(cursor));
			}
			cursor.close();
		}
		// Null only when the query yields no cursor; otherwise a list, possibly empty.
		return result;
	}
	
	private WidgetToClockRow makeRowFromCursor(Cursor cursor){
		WidgetToClockRow row = new WidgetToClockRow();
		// Reads by position, so this relies on getColumns listing idx, widget_id, theme in that
		// order.
		row.idx 					= cursor.getLong(0);
		row.widget_id 				= cursor.getLong(1);
		row.theme 					= cursor.getString(2);
		return row;
	}
	/**
	 * Table mapping widget ids to clock themes
	 *
	 */
	public static class WidgetToClockTable{
		public static final String TABLE_NAME 		= "widget_to_clock";
		
		public static final String KEY_IDX 			= "idx";
		public static final String KEY_WIDGET_ID	= "widget_id";
		public static final String KEY_THEME 		= "theme";
		
		
		public static String[] getColumns(){
			List<String> columnNames = new LinkedList<String>();
			columnNames.add(KEY_IDX);
			columnNames.add(KEY_WIDGET_ID);
			columnNames.add(KEY_THEME);		
			return columnNames.toArray(new String[]{});
		}
		
	
		public static String getCreateString(){
			return 	"create table " + 
					TABLE_NAME + " (" + 
					KEY_IDX 		+ " integer primary key autoincrement, " + 
					KEY_WIDGET_ID 	+ " integer not null," +
					KEY_THEME 		+ " text not null" + 
					");";
		}
	}

	
	/**
	 * A non-static inner class, so each instance needs an enclosing WidgetToClockDB; code outside
	 * must create it as db.new WidgetToClockRow().
	 */
	public class WidgetToClockRow{
		public long idx;
		public long widget_id;
		public String theme;
	
		public WidgetToClockRow(){
			
		}
		
		public ContentValues getContentValues(){
			ContentValues values = new ContentValues();
			values.put(WidgetToClockTable.KEY_WIDGET_ID, widget_id);
			values.put(WidgetToClockTable.KEY_THEME, theme);
			return values;
		}
	}
	
	
}
