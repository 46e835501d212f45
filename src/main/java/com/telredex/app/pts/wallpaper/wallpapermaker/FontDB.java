/*
 * Stores rows of an index string, image bytes, font URL and creation text in one SQLite table
 * through a nested open helper. A caller builds it with a context and calls open() first, because
 * insertDB, getAllColumns and closeDB use the static database handle that open() assigns, and
 * deleteDB reads the helper that open() creates. The handle is static, so every instance shares
 * the database from the latest open() call. getDate supplies a timestamp string that can be passed
 * as the created value.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FontDB {
	
	/**
	 * Holds the table name, the column names and the create statement; _ID comes from BaseColumns
	 * and is the autoincrement primary key.
	 */
	public static class FontData implements BaseColumns {
		
		public final static String DATABASE_NAME ="recentlyfont.db";
		public final static int DATABASE_VERSION = 1;
		public final static String TABLE_NAME = "recently_font";
		
		public final static String KEY_IDX = "idx";
		public final static String KEY_IMG_URL = "imageUrl";
		public final static String KEY_FONT_URL = "fontUrl";
		public final static String KEY_CREATE = "created";
		
		/**
		 * The image column is declared BLOB, which matches the byte array that insertDB stores
		 * under it.
		 */
		public final static String CREATE_DB = "create table " + TABLE_NAME + "(" 
					+ _ID +" integer primary key autoincrement ,"
					+ KEY_IDX +" text ,"
		 			+ KEY_IMG_URL +" BLOB ,"
		 			+ KEY_FONT_URL +" text ,"
		 			+ KEY_CREATE +" text"
					+ ");";
		
	}
		
		private DataBaseHelper dataBaseHelper;
		private Context mContext;
		public static SQLiteDatabase sqliteDataBase;
		
		
		public FontDB(Context mContext){
			this.mContext = mContext;
		}
		
		public FontDB open() throws SQLException{
			dataBaseHelper = new DataBaseHelper(
			  				mContext, 
			  				FontData.DATABASE_NAME,
			  				null,
			  				FontData.DATABASE_VERSION);
			// On the first open of a new file, getWritableDatabase runs the helper's onCreate,
			// which creates the table.
			sqliteDataBase = dataBaseHelper.getWritableDatabase();
			return this;
		}
		
		public void closeDB(){
			sqliteDataBase.close();
		}
	
		public void insertDB(String _id,byte[] _image,String _fontUrl,String _created){
		
			ContentValues cv = new ContentValues();
			cv.put(FontData.KEY_IDX,_id);
			cv.put(FontData.KEY_IMG_URL,_image);
			cv.put(FontData.KEY_FONT_URL,_fontUrl);
			cv.put(FontData.KEY_CREATE,_created);
			
			sqliteDataBase.insert(FontData.TABLE_NAME, null, cv);
		}
		
		public void deleteDB(String Idx){
			sqliteDataBase = dataBaseHelper.getWritableDatabase();
			sqliteDataBase.delete(FontData.TABLE_NAME,FontData.KEY_IDX +" = ?", new String[]{Idx});
		}
		
		public Cursor getAllColumns(){
			// A null projection and a null selection return every column of every row; the caller
			// owns the cursor and closes it.
			return sqliteDataBase.query(FontData.TABLE_NAME, null, null, null,null, null, null);
		}
		
		public String getDate(){
			// Formats the current time in the default time zone as year-month-day
			// hour:minute:second, 19 characters long.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    	return sdf.format(new Date());
		}
		
	private class DataBaseHelper extends SQLiteOpenHelper{
			
			public DataBaseHelper(Context context,
					String name,
					SQLiteDatabase.CursorFactory factory,
					int version) {
				super(context, name, factory, version);
			}
			
			@Override
			public void onCreate(SQLiteDatabase _db) {
				_db.execSQL(FontData.CREATE_DB);
				
			}
	
			@Override
			public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion){
				// A version change drops the table and recreates it empty, so any stored rows are
				// discarded.
				_db.execSQL("DROP TABLE IF EXISTS " + FontData.TABLE_NAME);
				onCreate(_db);	
			}
		 }	
}
