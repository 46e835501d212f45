/*
 * Stores icon stamps as rows of an idx key, a package name and an icon name in the SQLite table
 * stamp. open must be called before any other method because every operation uses the database it
 * stores in mDB. getAll returns at most the 28 newest rows by descending idx, and
 * checkAndDeleteIcons walks that list, deleting each row whose package is absent from
 * EThemeManager's theme package list. makeRowFromCursor reads cursor columns by position, so it
 * depends on the column order from StampTable.getColumns.
 */
package com.telredex.app.pts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telredex.app.pts.util.EThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 아이콘스탬프 DB
 */
public class StampDB {
	private static final String DATABASE_NAME = "stamp_db";
	private static final int DATABASE_VERSION = 1;
	private DatabaseHelper mDBHelper;
	private SQLiteDatabase mDB;	
	private final Context mContext;
	
    /**
     * onUpgrade drops and recreates the table, so raising DATABASE_VERSION erases every stored
     * stamp.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(StampTable.getCreateString());
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(StampTable.getDropString());
            onCreate(db);
        }
    }
	
	public StampDB(Context context) {
        this.mContext = context;
    }
	
	/**
	 * Must precede insert, getIconIdx, delete, deleteAll, update and getAll, which all use mDB.
	 */
	public StampDB open() throws SQLException {
        mDBHelper = new DatabaseHelper(mContext);
        mDB = mDBHelper.getWritableDatabase();
        return this;
    }
	
	/**
	 * Closes the helper, which closes its database; mDB still refers to it, so open is needed
	 * again before further calls.
	 */
	public void close() {
        mDBHelper.close();
    }
	
    /**
     * 아이콘스탬프 추가
     * - idx:index, pkg:선택된 패키지 명, nameNum:선택된 아이콘의 이름
     * @return index
     */
    public long insert(StampRow stampRow) {
    	   	
    	// The values hold only package and name, so SQLite assigns idx through autoincrement and
    	// the returned row id is that idx.
    	ContentValues ctVal = stampRow.getContentValues();
    	
        return mDB.insert(StampTable.TABLE_NAME, null, ctVal);
    }
    
    /**
     * 현재 선택된 패키지의 선택된 아이콘에 해당하는 index를 출력
     */
    public long getIconIdx(String pkg, String names) {
    	String query[] = new String[]{pkg, names};
    	// No ORDER BY, so when several rows share package and name, the idx returned is from
    	// whichever row SQLite yields first.
    	Cursor cu = mDB.query(StampTable.TABLE_NAME, StampTable.getColumns(), "package= ? and name=?", query, null, null, null, null);
    	if(cu == null) {			
			return -1;
		}
    	
    	if(cu.getCount() > 0) {
    		cu.moveToFirst();
    		StampRow sr = makeRowFromCursor(cu);
    		
    		cu.close();
    		return sr.idx;
    	} else {
    		cu.close();
    		return -1;
    	}    	
    }
    
    /**
     * DB 테이블의 index에 해당하는 값들을 삭제
     */
    public boolean delete(long index) {
        // True only when at least one row was removed; an unknown index gives false.
        return mDB.delete(StampTable.TABLE_NAME, StampTable.KEY_IDX + "=" + index, null) > 0;
    }
    
    public void deleteAll() {
    	mDB.delete(StampTable.TABLE_NAME, null, null);	
    }
    
    public boolean update(StampRow stampRow) {    	
    	ContentValues ctVal = stampRow.getContentValues();
    	
    	// Rows are matched by stampRow.idx, which is not among the written values, so the key
    	// never changes; false when no row has that idx.
    	return mDB.update(StampTable.TABLE_NAME, ctVal, StampTable.KEY_IDX + "=" + stampRow.idx, null) > 0;
    }
    
    /**
     * Positions 0, 1 and 2 are idx, package and name, matching StampTable.getColumns.
     */
    private StampRow makeRowFromCursor(Cursor cursor) {
    	StampRow sr = new StampRow();
    	sr.idx = cursor.getLong(0);
    	sr.pkg = cursor.getString(1);
    	sr.nameNum = cursor.getString(2);
    	
    	return sr;
    }
    
    /**
     * 최근 추가된 순으로 DB의 아이콘스탬프 리스트를 출력
     */
    public ArrayList<StampRow> getAll() {
        // Autoincrement ids grow with each insert, so descending idx puts the newest first, and
        // the limit of 28 leaves older rows out of the result.
        Cursor cursor = mDB.query(StampTable.TABLE_NAME, StampTable.getColumns(), null, null, null, null, StampTable.KEY_IDX + " DESC", "28");
        if(cursor == null) {
			return null;
		}

        ArrayList<StampRow> results = new ArrayList<StampRow>();
        // An empty cursor makes moveToFirst fail, so isAfterLast is true at once and an empty list
        // is returned.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
        	results.add(makeRowFromCursor(cursor));        
        }
        
        cursor.close();
        return results;
    }
    
    /**
     * 아이콘스탬프가 적용된 테마들을 모두 체크한 뒤, 삭제된 테마의 아이콘스탬프는 DB에서 제거
     */
    public void checkAndDeleteIcons() {
    	// Only rows in getAll's result are checked, so stamps older than the newest 28 are neither
    	// kept nor deleted here.
    	EThemeManager et = new EThemeManager(mContext);
    	List<String> pkgLst = et.getThemePackageList();
    	
    	ArrayList<StampRow> rows = getAll();
    	int idx = 0;
    	for(StampRow row : rows) {
    		if(idx > 28) {
    			break;
    		}
    		boolean breakLoop = false;
    		// Linear scan of the package list; a row survives only on an exact string match with
    		// one of the packages, so for rows A, B, C and packages A, C, only B is deleted.
    		for(String pkg : pkgLst) {
    			if(row.pkg.equals(pkg)) {
    				breakLoop = true;
    				break;    				
    			}    			
    		}
    		if(!breakLoop) {
    			delete(row.idx);
    		} else {
    			idx++;
    		}
    	}
    }
    
    /**
     * Non-static inner class, so a row can only be built through a StampDB instance, as
     * makeRowFromCursor does. nameNum is stored in the name column.
     */
    public class StampRow {
    	public long idx;
    	public String pkg;
    	public String nameNum;
    	
    	public ContentValues getContentValues() {
    		ContentValues v = new ContentValues();
    		v.put(StampTable.KEY_PKG, pkg);
			v.put(StampTable.KEY_NAME, nameNum);
			
			return v;
    	}
    }
   
    /**
     * getColumns fixes the column order that makeRowFromCursor reads by position.
     */
    public static class StampTable {
        public static final String TABLE_NAME = "stamp";
    	
    	public static final String KEY_IDX = "idx";
    	public static final String KEY_PKG = "package";
		public static final String KEY_NAME = "name";
		
		public static String[] getColumns() {
			return new String[] {KEY_IDX, KEY_PKG, KEY_NAME};
		}
		
		public static String getCreateString() {
			return "create table " + TABLE_NAME + " (" +
					KEY_IDX + " integer primary key" + " autoincrement, " +
					KEY_PKG + " TEXT not null," +
					KEY_NAME + " TEXT not null" +
					");";
		}
		
		/**
		 * Used only by onUpgrade, before onCreate runs again.
		 */
		public static String getDropString() {
			return "DROP TABLE IF EXISTS " + TABLE_NAME;
		}
    }
	
}
