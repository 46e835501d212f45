/*
 * Stores recently used decoration items in a local SQLite table and reads them back per product.
 * insertItem writes a row once per idx, and for an idx already present it only refreshes that
 * row's created time. selectItem and selectItemModel return one product's rows in order of the ins
 * column, which SQLite fills with the local time of first insertion. deleteItem and deleteAllItem
 * remove rows, and getItemState reports whether any row exists at all. Methods that end with
 * db.close() close the database they got from this helper, so the next call opens it again.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telredex.app.pts.util.WallPaperMakerHelper;
import com.telredex.app.pts.wallpaper.wallpapermaker.data.model.DecoItemModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecentlyItemDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "recentlyitem.db";
    /**
     * Raising this version runs onUpgrade, which drops the table and loses every stored item.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "RecentlyItem";

    /**
     * Column names, also usable by callers reading the Cursor from selectItem. The table
     * additionally has an autoincrement _id and an ins column, which have no constants here.
     */
    public static final String KEY_IDX = "idx";
    public static final String KEY_PRODUCT = "product";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ORGIMGURL = "orgImgUrl";
    public static final String KEY_LISTIMGURL = "listImgUrl";
    public static final String KEY_PREMIUMYN = "premiumYn";
    public static final String KEY_FONTFILEURL = "fontFileUrl";
    public static final String KEY_CREATED = "created";
    public static final String KEY_OVERLAYIMG = "overlayImg";

    public RecentlyItemDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ins is never written by the insert path, so its default records the local time of each
        // row's first insertion. selectItem orders by it.
        String sql = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_IDX + " TEXT, "
                + KEY_PRODUCT + " TEXT, "
                + KEY_TITLE + " TEXT, "
                + KEY_ORGIMGURL + " TEXT, "
                + KEY_LISTIMGURL + " TEXT, "
                + KEY_PREMIUMYN + " TEXT, "
                + KEY_FONTFILEURL + " TEXT, "
                + KEY_CREATED + " DATETIME, "
                + KEY_OVERLAYIMG + " TEXT, "
                + "ins DATETIME DEFAULT (datetime('now','localtime')))";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Runs caller-supplied SQL on the writable database. An SQLException from execSQL is caught
     * and ignored, so the caller gets no sign that it failed.
     */
    public void excuteQuery(String sql) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(sql);
            db.close();
        } catch (SQLException s) { }

    }

    /**
     * Builds one DecoItemModel per row of selectItem, in the same ins order, and closes the cursor
     * before returning. It returns null rather than an empty array when the product has no rows.
     * For example, three stored rows give an array of length 3 indexed 0 to 2.
     */
    public DecoItemModel[] selectItemModel(String product, String limit) {
        DecoItemModel[] arDecoItem = null;
        DecoItemModel decoItem = null;
        Cursor record = selectItem(product, limit);

        if(record.moveToFirst()) {
            arDecoItem = new DecoItemModel[record.getCount()];

            int nCnt = 0;
            do {
                decoItem = new DecoItemModel();
                decoItem.idx = record.getString(record.getColumnIndexOrThrow(KEY_IDX));
                decoItem.product = record.getString(record.getColumnIndexOrThrow(KEY_PRODUCT));
                decoItem.title = record.getString(record.getColumnIndexOrThrow(KEY_TITLE));
                decoItem.orgImgUrl = record.getString(record.getColumnIndexOrThrow(KEY_ORGIMGURL));
                decoItem.listImgUrl = record.getString(record.getColumnIndexOrThrow(KEY_LISTIMGURL));
                decoItem.premiumYn = record.getString(record.getColumnIndexOrThrow(KEY_PREMIUMYN));
                decoItem.fontFileUrl = record.getString(record.getColumnIndexOrThrow(KEY_FONTFILEURL));
                decoItem.created = record.getString(record.getColumnIndexOrThrow(KEY_CREATED));
                decoItem.overlayImg = record.getString(record.getColumnIndexOrThrow(KEY_OVERLAYIMG));

                arDecoItem[nCnt] = decoItem;
                nCnt++;
            } while(record.moveToNext());
        }

        record.close();
        return arDecoItem;
    }

    /**
     * Returns an open Cursor over the nine KEY_ columns for one product, oldest first, and the
     * caller must close it. product is bound as a query argument, and String.valueOf turns a null
     * product into the text "null". limit is appended only when
     * WallPaperMakerHelper.isEmpty(limit) is false; for example, "10" ends the query with "ORDER
     * BY ins LIMIT 10".
     */
    public Cursor selectItem(String product, String limit) {
        String sql = String.format("SELECT %s, %s, %s, %s, %s, %s, %s, %s, %s FROM %s WHERE %s = ? ORDER BY ins"
                                    , KEY_IDX
                                    , KEY_PRODUCT
                                    , KEY_TITLE
                                    , KEY_ORGIMGURL
                                    , KEY_LISTIMGURL
                                    , KEY_PREMIUMYN
                                    , KEY_FONTFILEURL
                                    , KEY_CREATED
                                    , KEY_OVERLAYIMG
                                    , TABLE_NAME
                                    , KEY_PRODUCT);

        if(!WallPaperMakerHelper.isEmpty(limit))
            sql += String.format(" LIMIT %s", limit);

        return this.getWritableDatabase().rawQuery(sql, new String[] { String.valueOf(product) });
    }

    /**
     * Counts rows across every product, so it is true once any item is stored at all. If the
     * cursor has no first row, len stays 0 and the result is false.
     */
    public boolean getItemState(Context mCon) {
        String sql = String.format("SELECT count(*) FROM %s", TABLE_NAME);
        int len = 0;

        Cursor cur = this.getWritableDatabase().rawQuery(sql, null);
        if(cur != null && cur.moveToFirst()) {
            len = cur.getInt(0);
        }
        cur.close();

        if(len > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void deleteItem(String idx) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_IDX + " = ?", new String[] { idx });
        db.close();
    }

    public void deleteAllItem() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Current time as yyyy-MM-dd HH:mm:ss with a 00-23 hour, in the device's default time zone.
     */
    private String getDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Passes each field through WallPaperMakerHelper.isNull and then delegates to the string
     * overload. The model object itself is left unchanged.
     */
    public void insertItem(DecoItemModel item) {
        String idx = WallPaperMakerHelper.isNull(item.idx);
        String product = WallPaperMakerHelper.isNull(item.product);
        String title = WallPaperMakerHelper.isNull(item.title);
        String orgImgUrl = WallPaperMakerHelper.isNull(item.orgImgUrl);
        String listImgUrl = WallPaperMakerHelper.isNull(item.listImgUrl);
        String premiumYn = WallPaperMakerHelper.isNull(item.premiumYn);
        String fontFileUrl = WallPaperMakerHelper.isNull(item.fontFileUrl);
        String created = WallPaperMakerHelper.isNull(item.created);
        String overlayImg = WallPaperMakerHelper.isNull(item.overlayImg);

        insertItem(idx, product, title, orgImgUrl, listImgUrl, premiumYn, fontFileUrl, created, overlayImg);
    }

    /**
     * Looks up idx first. If the row exists, only created changes, to getDate(), and every other
     * argument is ignored. A new idx inserts all nine values, using the caller's created text.
     * Because ins is not touched on update, a re-added item keeps its original place in
     * selectItem's order.
     */
    public void insertItem(String idx, String product, String title, String orgImgUrl, String listImgUrl, String premiumYn, String fontFileUrl, String created, String overlayImg) {
        String isDBsql = String.format("SELECT * FROM %s WHERE %s = ?", TABLE_NAME, KEY_IDX);
        Cursor cur = getReadableDatabase().rawQuery(isDBsql, new String[] { String.valueOf(idx) });
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues val = new ContentValues();

        if(cur.getCount() > 0) {
            val.put(KEY_CREATED, this.getDate());
            db.update(TABLE_NAME, val, KEY_IDX + " = ?", new String[] { idx });
            db.close();
        } else {
            val.put(KEY_IDX, idx);
            val.put(KEY_PRODUCT, product);
            val.put(KEY_TITLE, title);
            val.put(KEY_ORGIMGURL, orgImgUrl);
            val.put(KEY_LISTIMGURL, listImgUrl);
            val.put(KEY_PREMIUMYN, premiumYn);
            val.put(KEY_FONTFILEURL, fontFileUrl);
            val.put(KEY_CREATED, created);
            val.put(KEY_OVERLAYIMG, overlayImg);

            db.insert(TABLE_NAME, null, val);
            db.close();
        }

    }
}
