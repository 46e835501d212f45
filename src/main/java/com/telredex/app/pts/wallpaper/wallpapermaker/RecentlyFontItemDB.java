/*
 * Keeps a list of recently used fonts, one row per idx, in the RecentlyFont table, and stamps each
 * row with an insertion time that the database fills in. insertItem adds a row, or refreshes only
 * the created value when the idx already exists. selectItem and selectItemModel read the rows
 * ordered by insertion time, and the delete methods remove one idx or all rows. Each write method
 * opens the writable database and closes it itself. The select and count methods leave it open for
 * their cursors.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telredex.app.pts.util.WallPaperMakerHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecentlyFontItemDB extends SQLiteOpenHelper {
    /**
     * This is the same file name that FontDB uses for its own table.
     */
    private static final String DATABASE_NAME = "recentlyfont.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "RecentlyFont";

    public static final String KEY_IDX = "idx";
    public static final String KEY_ORGIMGURL = "orgImgUrl";
    public static final String KEY_FONTFILEURL = "fontFileUrl";
    public static final String KEY_CREATED = "created";

    public RecentlyFontItemDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Database를 최초 생성한다.
     */
    public void onCreate(SQLiteDatabase db) {
        // The ins column defaults to the local time of insertion and is the sort key in
        // selectItem; it is not copied into FontItemModel.
        db.execSQL("CREATE TABLE IF NOT EXISTS RecentlyFont (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "idx TEXT, " + "orgImgUrl TEXT, " + "fontFileUrl TEXT, " + "created DATETIME, "
                + "ins DATETIME DEFAULT (datetime('now','localtime')))");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Re-running the IF NOT EXISTS create on every open makes the table exist even when the
        // file is already at version 1 without it, which can happen because FontDB opens the same
        // file name.
        onCreate(db);
    }

    /**
     * Database가 업데이트 되었을 때 호출한다.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS RecentlyFont");
        onCreate(db);
    }


    public void excuteQuery(String query) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // The statement runs as given, with no bind arguments; an SQLException is caught and
            // ignored.
            db.execSQL(query);

            db.close();
        } catch (SQLException e) {
        }
    }

    public FontItemModel[] selectItemModel(String order, String limit) {
        // The result stays null when the cursor has no rows, so callers must handle null rather
        // than an empty array.
        FontItemModel rtn[] = null;
        Cursor cursor = selectItem(order, limit);
        if (cursor.moveToFirst()) {
            // The array is sized from getCount and filled in cursor order through i, so its order
            // follows the ins ordering.
            rtn = new FontItemModel[cursor.getCount()];
            int i = 0;
            do {
                FontItemModel md = new FontItemModel();
                md.idx = cursor.getString(cursor.getColumnIndexOrThrow(KEY_IDX));
                md.orgImgUrl = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORGIMGURL));
                md.fontFileUrl = cursor.getString(cursor.getColumnIndexOrThrow(KEY_FONTFILEURL));
                md.created = cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED));

                rtn[i++] = md;

            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here; the database opened by selectItem stays open.
        cursor.close();

        return rtn;
    }

    public Cursor selectItem(String order, String limit) {
        // The order string is appended verbatim after ORDER BY ins. For example, order "DESC" with
        // limit "10" gives "... ORDER BY ins DESC LIMIT 10", which returns the ten newest rows.
        String query = String.format("SELECT %s, %s, %s, %s FROM %s ORDER BY ins %s",
                KEY_IDX, KEY_ORGIMGURL, KEY_FONTFILEURL, KEY_CREATED, TABLE_NAME, order);

        if (!WallPaperMakerHelper.isEmpty(limit)) {
            query += String.format(" LIMIT %s", limit);
        }
        SQLiteDatabase db = getWritableDatabase();
        // The caller owns the returned cursor and must close it.
        return db.rawQuery(query, null);
    }

    /**
     * Returns true when the table holds at least one row; the context argument is not used.
     */
    public boolean getItemState(Context context) {

        int count = 0;
        String query = String.format("SELECT count(*) FROM %s", TABLE_NAME);
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (null != cursor && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }

        cursor.close();

        return count > 0;
    }

    public void deleteItem(String idx) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, "idx = ?", new String[]{idx});
        db.close();
    }

    public void deleteAllItem() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    private String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    public void insertItem(FontItemModel md) {
        // Each field passes through WallPaperMakerHelper.isNull before it reaches the
        // four-argument overload.
        insertItem(WallPaperMakerHelper.isNull(md.idx), WallPaperMakerHelper.isNull(md.orgImgUrl),
                WallPaperMakerHelper.isNull(md.fontFileUrl), WallPaperMakerHelper.isNull(md.created));
    }

    public void insertItem(String idx, String orgImgUrl, String fontFileUrl, String created) {

        String query = String.format("SELECT * FROM %s WHERE %s = ?", TABLE_NAME, KEY_IDX);

        // Rows with this idx are looked up first to decide between update and insert.
        Cursor cursor = getReadableDatabase().rawQuery(query, new String[]{idx});

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        // When the idx already exists, only created is rewritten, to the current time from
        // getDate. The URLs and ins stay as they were, so the row keeps its original position in
        // the ins ordering, and the created argument is ignored in this branch.
        if (cursor.getCount() > 0) {
            values.put(KEY_CREATED, getDate());
            db.update(TABLE_NAME, values, "idx = ?", new String[]{idx});

            db.close();
        } else {
            values.put(KEY_IDX, idx);
            values.put(KEY_ORGIMGURL, orgImgUrl);
            values.put(KEY_FONTFILEURL, fontFileUrl);
            values.put(KEY_CREATED, created);
            db.insert(TABLE_NAME, null, values);

            db.close();
        }
    }
}
