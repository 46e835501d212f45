/*
 * Stores attendance-day images and gift images as blobs in a two-table SQLite database. Every
 * public method opens a new helper and writable database, runs one statement, and closes both in
 * finally, so no connection is held between calls. Queries go through rawQuery, whose
 * CursorHandler turns the still-open cursor into a result. Failures become null, false or -1,
 * except the existence and attendance checks, which answer true. The attendance background image
 * is an ordinary attend_image row filed under the fixed date key ATTENDANCE_BACKGROUND_IDX.
 */
package com.telredex.app.pts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import com.telredex.app.pts.util.BitmapHelper;

public class AttendDB {
	
	public static final String DB_ATTEND_DB = "attend_image.db";
	public static final String TABLE_IMAGE = "attend_image";
	public static final String TABLE_GIFT = "gift_image";
	
	public static final String COL_IDX = "idx";
	public static final String COL_DATE = "date";
	public static final String COL_IMAGE = "image";
	public static final String COL_URL = "url";
	public static final String COL_ATTENDANCE = "attendance";
	
	private static final int DB_VERSION = 1;
	
	/**
	 * The id column is the key and idx is TEXT without a unique rule, so one idx can be inserted
	 * several times. The columns are id, idx, image, which puts the blob at cursor index 2.
	 */
	public static final String CREATE_TABLE_GIFT =
		"CREATE  TABLE IF NOT EXISTS gift_image (\"id\" INTEGER PRIMARY KEY  NOT NULL , \"idx\" TEXT, \"image\" BLOB)";
	
	
	/**
	 * The column order idx, date, image, url, attendance is what the positional getters rely on:
	 * the blob is at index 2 and attendance at index 4.
	 */
	private static final String CREATE_ATTEND_IMAGE = 
		"CREATE  TABLE IF NOT EXISTS \"attend_image\" (\"idx\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"date\" INTEGER, \"image\" BLOB, \"url\" TEXT, \"attendance\" TEXT )";
	
	// Fixed date key under which the attendance background image is stored
	private static final String ATTENDANCE_BACKGROUND_IDX = "100"; 
	
	private final Context mContext;
	
	private static class DatabaseHelper extends SQLiteOpenHelper{

		DatabaseHelper(Context context, String db) {
			super(context, db, null, DB_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_ATTEND_IMAGE);
			db.execSQL(CREATE_TABLE_GIFT);
		}
		/**
		 * With no upgrade steps, raising DB_VERSION would leave existing tables as they are.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	}
	
	public AttendDB(Context context) {
		mContext = context;
	}
	
	public static interface CursorHandler {
		public Object handle(Cursor cursor);
	}
	
	/**
	 * The params bind to the ? placeholders in order. The handler runs while the cursor is open,
	 * and whatever it returns must not hold on to the cursor, because finally closes it. The
	 * result is null when the handler is null or any step throws.
	 */
	public Object rawQuery(String query, CursorHandler handler, String... params) {
		SQLiteDatabase db = null;
		SQLiteOpenHelper helper = null;
		Cursor cursor = null;
		try {
			helper = new DatabaseHelper(mContext, DB_ATTEND_DB);
			db = helper.getWritableDatabase();
			cursor = db.rawQuery(query, params);
			if(handler != null)
				return handler.handle(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) try { cursor.close(); } catch(Exception e) {}
			if(db != null) try { db.close(); } catch(Exception e) {}
			if(helper != null) try { helper.close(); } catch(Exception e) {}
		}
		return null;
	}
	
	
	public Bitmap getGiftImage(String idx){
		try{
		Object obj = rawQuery("SELECT * FROM " + TABLE_GIFT + " WHERE " + COL_IDX + "=?",
				new CursorHandler() {
					@Override
					public Object handle(Cursor cursor) {
						// The query has no ORDER BY, so when an idx has duplicate rows, which one
						// comes first is not fixed.
						if(cursor.getCount() > 0) {
							cursor.moveToFirst();
							byte[] imgByte = cursor.getBlob(2);
							if(imgByte != null) {
								return BitmapHelper.byteArrayToBitmap(imgByte);
							} 
						}
						return null;
					}
				},
				String.valueOf(idx)
				);
		
		return (obj == null) ? null : (Bitmap)obj;
		}catch(Exception e){
			return null;
		}
	}
	
	public boolean isGiftImageExist(String idx){
		try{
		// If rawQuery fails it returns null, and unboxing that null throws. The catch then answers
		// true, so an error reads as the image already existing.
		return (Boolean)rawQuery("SELECT * FROM " + TABLE_GIFT + " WHERE " + COL_IDX + "=?",
				new CursorHandler() {
					@Override
					public Object handle(Cursor cursor) {
						return (cursor.getCount() > 0);
					}
				},
				idx
			);
		}catch(Exception e){
			return true;
		}
	}
	
	public long insertGiftImage(String idx, byte[] image) {
		ContentValues cv = new ContentValues();
		cv.put(COL_IDX, idx);
		cv.put(COL_IMAGE, image);
		
		 SQLiteDatabase db = null;
		 SQLiteOpenHelper helper = null;
		 try {
			 helper = new DatabaseHelper(mContext, DB_ATTEND_DB);
			 db = helper.getWritableDatabase();
			 // SQLiteDatabase.insert gives the new row id, or -1 when the insert fails.
			 long retvalue = db.insert(TABLE_GIFT, null, cv);
			 return retvalue;
		 } catch(Exception e) {
			 e.printStackTrace();
			 return -1;
		 } finally {
			 if(db != null) try { db.close(); } catch(Exception e) {}
			 if(helper != null) try { helper.close(); } catch(Exception e) {}
		 } 
	}
	
	public boolean deleteGiftImage(String idx) {		
		SQLiteDatabase db = null;
		SQLiteOpenHelper helper = null;
		 try {
			 helper = new DatabaseHelper(mContext, DB_ATTEND_DB);
			 db = helper.getWritableDatabase();
			 // Removes every gift row stored under this idx.
			 db.delete(TABLE_GIFT, COL_IDX + "=?", new String[]{idx});
			 // The result is true even when no row matched the idx.
			 return true;
		 } catch(Exception e) {
			 e.printStackTrace();
		 } finally {
			 if(db != null) try { db.close(); } catch(Exception e) {}
			 if(helper != null) try { helper.close(); } catch(Exception e) {}
		 } 
		return false;
	}
	
	
	
	
	public Bitmap getAttendImage(Integer date) {
	try{	
		// The date is bound as text, and the column's INTEGER affinity converts a numeric string
		// so that it matches the stored number.
		Object obj = rawQuery("SELECT * FROM " + TABLE_IMAGE + " WHERE " + COL_DATE + "=?",
			new CursorHandler() {
				@Override
				public Object handle(Cursor cursor) {
					if(cursor.getCount() > 0) {
						cursor.moveToFirst();
						byte[] imgByte = cursor.getBlob(2);
						if(imgByte != null) {
							return BitmapHelper.byteArrayToBitmap(imgByte);
						} 
					}
					return null;
				}
			},
			String.valueOf(date)
			);
		return (obj == null) ? null : (Bitmap)obj;
	}catch(Exception e){
		return null;
	}
	}
	
	public boolean isAttendImageExist(Integer date, String url){
		try{
		// Both date and url must match, so a stored image for the same date under a different url
		// reports false.
		return (Boolean)rawQuery("SELECT * FROM " + TABLE_IMAGE + " WHERE " + COL_DATE + "=? AND " + COL_URL + "=?",
				new CursorHandler() {
					@Override
					public Object handle(Cursor cursor) {
						return (cursor.getCount() > 0);
					}
				},
				String.valueOf(date), url
			);
		}catch(Exception e){
			return true;
		}
	}
	
	public boolean deleteAttendImage(String date){
		SQLiteDatabase db = null;
		SQLiteOpenHelper helper = null;
		try {
			helper = new DatabaseHelper(mContext, DB_ATTEND_DB);
			db = helper.getWritableDatabase();
			// This removes every row with that date, including duplicates left by repeated
			// inserts.
			db.delete(TABLE_IMAGE, COL_DATE + "=?", new String[]{date});
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			if(db!=null) try {db.close();}catch(Exception e0){}
			if(helper!=null) try {helper.close();}catch(Exception e0){}
		}
		return false;
	}
	
	/**
	 * An existing row with the same date is not replaced. A second row is added, and the date
	 * lookups read whichever row the query returns first.
	 */
	public long insertImage(String date, byte[] image, String url){
		ContentValues cv = new ContentValues();
		cv.put(COL_DATE, date);
		cv.put(COL_IMAGE, image);
		cv.put(COL_URL, url);
		 SQLiteDatabase db = null;
		 SQLiteOpenHelper helper = null;
		 try {
			 helper = new DatabaseHelper(mContext, DB_ATTEND_DB);
			 db = helper.getWritableDatabase();
			 long retvalue = db.insert(TABLE_IMAGE, null, cv);
			 return retvalue;
		 } catch(Exception e) {
			e.printStackTrace();
		 } finally {
			 if(db != null) try { db.close(); } catch(Exception e) {}
			 if(helper != null) try { helper.close(); } catch(Exception e) {}
		 } 
		 return -1;	
	}
	
	public boolean deleteAllImage(){
		SQLiteDatabase db = null;
		SQLiteOpenHelper helper = null;
		 try {
			 helper = new DatabaseHelper(mContext, DB_ATTEND_DB);
			 db = helper.getWritableDatabase();
			 // A null where-clause deletes every attend_image row, the background row included.
			 // The gift table is left alone.
			 db.delete(TABLE_IMAGE, null, null);
			 return true;
		 } catch(Exception e) {
			 e.printStackTrace();
		 } finally {
			 if(db != null) try { db.close(); } catch(Exception e) {}
			 if(helper != null) try { helper.close(); } catch(Exception e) {}
		 }
		 return false;	
	}
	
	public boolean updateAttendance(int date, boolean attend) {
		SQLiteDatabase db = null;
		SQLiteOpenHelper helper = null;
		 try {
			 ContentValues cv = new ContentValues();
			 // The boolean is stored as 1 or 0, which isAttendance reads back with getInt.
			 cv.put(COL_ATTENDANCE, attend);
			 helper = new DatabaseHelper(mContext, DB_ATTEND_DB);
			 db = helper.getWritableDatabase();
			 // This changes every row with that date. If none exists, no row is created and the
			 // result is still true.
			 db.update(TABLE_IMAGE, cv, COL_DATE + "=?", new String[]{String.valueOf(date)});
			 return true;
		 } catch(Exception e) {
			 e.printStackTrace();
		 } finally {
			 if(db != null) try { db.close(); } catch(Exception e) {}
			 if(helper != null) try { helper.close(); } catch(Exception e) {}
		 } 
		 return false;
	}
	
	public boolean isAttendance(int date){
		try{
			return (Boolean)rawQuery("SELECT * FROM " + TABLE_IMAGE + " WHERE " + COL_DATE + "=?",
					new CursorHandler() {
						@Override
						public Object handle(Cursor cursor) {
							if(cursor.getCount() > 0) {
								cursor.moveToFirst();
								// Index 4 is the attendance column. A stored 1 gives true, and a
								// NULL column reads as 0 and gives false.
								return cursor.getInt(4) > 0;
							}
							return false;
						}
					},
					String.valueOf(date)
					); 
		}catch(Exception e){
			// As in the other checks, a failed query or the unboxing of a null result ends here
			// and reports attendance as true.
			return true;
		}
	}
	
	public Bitmap getAttendanceBackGroundImage() {
		// The key "100" is parsed into the Integer 100 and then looks up the same date column as
		// any other day.
		return getAttendImage(Integer.valueOf(ATTENDANCE_BACKGROUND_IDX));
	}
	
	public long insertAttendanceBakGroundImage(byte[] image, String url){
		return insertImage(ATTENDANCE_BACKGROUND_IDX, image, url);
	}
	
	public boolean deleteAttendanceBackGroundImage(){
		return deleteAttendImage(ATTENDANCE_BACKGROUND_IDX);
	}
	
	/**
	 * This returns true only if the background row was stored with this same url.
	 */
	public boolean isAttendanceBackGroundExist(String url){
		return isAttendImageExist(Integer.valueOf(ATTENDANCE_BACKGROUND_IDX), url);
	}
	
	   
}
